/*
 * Holds the contacts screen's state and input fields, and turns each OrderEvent into a direct
 * state update, an error toast or a background coroutine. Most branches dismiss the open
 * suggestion dialog before starting work. ScreenEffectHandler writes the results back into state,
 * pendingSource and contentState. The UI must fill fields such as parcelName, favParcel and
 * selectedSuggestion before sending the events that read them.
 */
package app.feature.contacts

import androidx.compose.runtime.mutableStateOf
import app.ui.input.createToastMessage as createToast
import app.contacts.ContactsState
import app.contact.insert.InsertContactData
import app.contact.validation.ContactErrorLambda
import app.core.effects.EmitEffectCoroutine
import app.actions.ActionCoroutine
import app.order.model.ParcelModel
import app.favourite.AlmeLinModel
import insertorder.response.GetAvailablePickupResponse
import app.pipeline.CountryLookup
import app.pipeline.ProfileLookup
import app.pipeline.OrderRequestHandler
import app.pipeline.ProfileRequestHandler
import app.pipeline.SettingsLoader
import app.sheet.SuggestObject
import app.sheet.SuggestDialogState.current as suggestDialog
import toast.ToastType
import ui.components.StateStore
import ui.components.mutableState
import ui.components.state
import ui.components.execute as runCoroutine
import contract.UiEvent as ViewEvent

class ScreenViewModel(
    val interactor: CountryLookup,
    val repository: SettingsLoader,
    val paramsProvider: ProfileRequestHandler,
    val router: OrderRequestHandler,
    val dataSource: ProfileLookup,
) : StateStore() {

    /**
     * Set by ScreenEffectHandler when available pickup times arrive. It stays null until then.
     */
    var pendingSource: GetAvailablePickupResponse? = null

    /**
     * Must be assigned before a SaveName event with a non-empty name. Otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var favParcel: ParcelModel



    /**
     * Starts as ContactsState. ScreenEffectHandler replaces it with PickupTimesLoaded once pickup
     * times are loaded.
     */
    val contentState = mutableStateOf<Any>(ContactsState)
    val timeText = ""
    val selectedSuggestion = mutableStateOf<SuggestObject?>(null)
    val textInput = mutableStateOf("")
    val parcelName = mutableStateOf("")
    /** The pickup time chosen in the change-pickup-time sheet (its id), empty until one is. */
    val pickupId = mutableStateOf("")






    override fun onEvent(event: ViewEvent) {
        // Any event that is not an OrderEvent throws ClassCastException here.
        val orderEvent = event as OrderEvent

        when (orderEvent) {
            is OrderEventData -> {
                // Only order changes; loading, toast and error screen carry over from the current
                // state.
                mutableState.value = (state.value as State).copy(order = orderEvent.order)

            }

            ShowNothing -> {

                runCoroutine(ActionCoroutine(this, orderEvent, null, 20))
            }

            ClearPicked -> {
                // The safe call skips the dismiss when no suggestion dialog is showing.
                suggestDialog.value?.dismiss()
                runCoroutine { EffectCoroutine(this@ScreenViewModel, 0) }
            }

            is SubmitContact -> {
                val body = InsertContactData(orderEvent.contact)

                // validation message for the contact, empty when it is valid
                val error = lazy(ContactErrorLambda(25, body)).value as CharSequence?
                if (!error.isNullOrEmpty()) {
                    val message = lazy(ContactErrorLambda(25, body)).value!!
                    val toastMessage = createToast(
                        message as String, ToastType.ERROR
                    )
                    runCoroutine(EmitEffectCoroutine(this, UiEffect.ShowToast(toastMessage), null, 16))
                } else {
                    suggestDialog.value?.dismiss()
                    runCoroutine(ActionCoroutine(this, body, null, 21))
                }
            }


            SaveFavourite ->{
                suggestDialog.value?.dismiss()
                // SaveFavourite runs op 0, which saves the favourite.
                runCoroutine { EffectCoroutine(this@ScreenViewModel, 0) }
            }



            // ChangePickupTime and ReportDelay launch the same PickupCoroutine and differ only in
            // op, 0 or 1.
            ChangePickupTime -> {
                suggestDialog.value?.dismiss()
                runCoroutine { PickupCoroutine(this@ScreenViewModel, 0) }
            }

            ReportDelay -> {
                suggestDialog.value?.dismiss()
                runCoroutine { PickupCoroutine(this@ScreenViewModel, 1) }
            }

            SaveName -> {
                // An empty name, for example "", yields an error toast and no save. Only non-empty
                // names build the AlmeLinModel.
                if (parcelName.value == "") {
                    val toastMessage = createToast(
                        "نام بسته را وارد کنید",
                        ToastType.ERROR,
                    )
                    runCoroutine(EmitEffectCoroutine(this, UiEffect.ShowToast(toastMessage), null, 16))

                } else {
                    suggestDialog.value?.dismiss()
                    val body = AlmeLinModel(displayName = parcelName.value, parcel = this.favParcel)
                    runCoroutine(ActionCoroutine(this, body, null, 22))
                }
            }
        }
    }


    /**
     * A fresh screen has no error screen, is not loading, and has no toast and no order.
     */
    override fun createInitialState(): State {
        return State(null, false, null, null)
    }


}
