/*
 * Turns effects for the contact screen into new State values on a ContactViewModel by writing its
 * stateHolder. handleEffect casts the effect and view model to this package's types, so any other
 * type throws ClassCastException. Error, loading and toast effects go through the updateState
 * extension. City and address results copy the current State directly. A successful contact update
 * also opens a dialog.
 */
package app.contact3

import app.actions3.IndexedAction
import app.sheet.SuggestDialog
import toast.ToastMessage
import app.ui.error.ErrorScreenMessageModel
import contract.UiEffect
import ui.components.EffectHandler
import ui.components.StateStore

class ContactReducer : EffectHandler {

    /**
     * Replaces errorScreen, isLoading and toastMessage together, so a call that sets one also
     * overwrites the other two with whatever values it receives for them.
     */
    override fun StateStore.updateState(
        newLoading: Boolean,
        toastMessage: ToastMessage?,
        errorScreen: ErrorScreenMessageModel?
    ) {
        this as ContactViewModel
        val currentState = this.currentState.value

        // copy keeps allCities and contactAddress from the current state, so those survive error,
        // loading and toast updates.
        val newState = (currentState as State).copy(
            errorScreen = errorScreen,
            isLoading = newLoading,
            toastMessage = toastMessage,
        )

        this.stateHolder.value = newState

    }

    override fun handleEffect(
        effect: UiEffect,
        viewModel: StateStore
    ) {
        effect as Effect
        viewModel as ContactViewModel
        val state = viewModel.stateHolder
        val currentState = viewModel.currentState

        when (effect) {
            is ErrorPage -> {
                viewModel.updateState(
                    errorScreen = ErrorScreenMessageModel(
                        event = effect.event,
                        message = effect.message
                    )
                )
            }

            ShowLoading -> {
                viewModel.updateState(
                    newLoading = true
                )
            }

            Ignored -> {}
            is ShowToast -> {
                viewModel.updateState(
                    toastMessage = effect.message
                )
            }

            is SuccessUpdateContact -> {

                viewModel.updateState()

                // The dialog opens after the state update and cannot be cancelled. Its message is
                // built around the updated contact's displayName from the response.
                SuggestDialog().apply {
                    title = "عملیات موفق"
                    message =
                        "مخاطب " + effect.response.displayName + " با موفقیت ویرایش شد"
                    cancelable = false
                    label = "متوجه شدم"
                    onDismissAction = IndexedAction(10)
                }.show()

            }

            is SuccessGetAllCities -> {
                // Storing the city list also clears the toast and the error and turns loading off,
                // all in one new State.
                state.value = (currentState.value as State).copy(
                    toastMessage = null,
                    errorScreen = null,
                    isLoading = false,
                    allCities = effect.response,
                )
            }

            is SuccessGetLatLonDesc -> {
                // Only contactAddress changes here; loading, toast and error keep their current
                // values.
                state.value = (currentState.value as State).copy(
                    contactAddress = effect.response,
                )
            }
        }

    }
}
