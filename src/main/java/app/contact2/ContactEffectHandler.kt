/*
 * Turns MapEvent effects into new State values on ContactViewModel's stateHolder and shows a
 * confirmation dialog once a contact is saved. The updateState extension rebuilds the current
 * State with the three shared screen fields: loading, toast and error screen. Status effects go
 * through updateState. Data effects copy State directly so they can also store their response.
 */
package app.contact2

import app.actions3.IndexedAction
import app.sheet.SuggestDialog
import toast.ToastMessage
import app.ui.error.ErrorScreenMessageModel
import ui.components.StateStore
import contract.UiEffect

class ContactEffectHandler : ui.components.EffectHandler {
    override fun StateStore.updateState(
        isLoading: Boolean, toastMessage: ToastMessage?,
        errorScreen: ErrorScreenMessageModel?
    ) {
        // Both casts assume the store is a ContactViewModel whose state is a State; any other
        // store throws ClassCastException.
        val vm=(this as ContactViewModel)
        val currentState=vm.currentState.value as State
        vm.stateHolder.value=
            currentState.copy(
                isLoading=isLoading, toastMessage=toastMessage, errorScreen=errorScreen
            )
    }

    override fun handleEffect(effect: UiEffect, viewModel: StateStore) {
        // Any effect that is not a MapEvent makes this cast throw, so other UiEffect types must
        // never reach this handler.
        val event = effect as MapEvent
        val vm=(viewModel as ContactViewModel)
        val state = vm.stateHolder
        val currentState =vm.currentState
        when (event) {
            is ErrorPage -> vm.updateState(
                isLoading = false,
                toastMessage = null,
                errorScreen = ErrorScreenMessageModel(
                    message = event.message,
                    event = event.event
                )
            )
            ShowLoading -> {
                vm.updateState(
                    isLoading = true,
                    toastMessage = null,
                    errorScreen = null
                )
            }

            // Idle leaves the state unchanged.
            Idle -> {

            }

            is ShowToast -> {
                vm.updateState(
                    isLoading = false,
                    toastMessage = event.message,
                    errorScreen = null
                )
            }

            is SuccessGetLatLonDesc -> {
                // Only contactAddress changes here, so the current loading, toast and error values
                // carry over.
                currentState.value.let {
                    state.value=(it as State).copy(contactAddress =  event.response)
                }
            }
            is SuccessGetAllCities -> {
                // Clears loading, toast and error in the same copy that stores the city list, in
                // one write to stateHolder.
                currentState.value.let {
                    state.value=(it as State).copy(
                        errorScreen = null,
                        isLoading = false,
                        toastMessage = null,
                        allCities =  event.response
                    )

                }
            }

            is SuccessAddContact -> {
                // The spinner is cleared before the dialog opens.
                vm.updateState(
                    isLoading = false,
                    toastMessage = null,
                    errorScreen = null
                )
                SuggestDialog().apply {
                    title = "عملیات موفق"
                    message = "مخاطب ${event.response.contact?.displayName} با موفقیت ثبت شد"
                    // The dialog cannot be cancelled, and dismissing it runs IndexedAction(10).
                    cancelable = false
                    label = "متوجه شدم"
                    onDismissAction = IndexedAction(10)
                    show()
                }
            }

        }

    }
}
