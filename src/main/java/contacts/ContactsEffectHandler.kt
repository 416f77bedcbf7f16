/*
 * Turns contacts effects into state changes on ContactsViewModel. Loading, toast and error effects
 * go through updateState, and a successful load writes the fetched contacts directly. A refresh
 * request is sent back to the view model as a Refresh event, which starts a new load there.
 */
package contacts

import app.ui.error.ErrorScreenMessageModel
import ui.components.EffectHandler
import ui.components.StateStore
import contract.UiEffect
import toast.ToastMessage

// --- EffectHandler Implementation ---
class ContactsEffectHandler : EffectHandler {
    override fun handleEffect(
        effect: UiEffect,
        viewModel: StateStore
    ) {
        // Both casts throw unless this handler is paired with contacts effects and
        // ContactsViewModel.
        effect as ContactsEffect
        viewModel as ContactsViewModel

        when (effect) {
            is ShowLoading -> {
                viewModel.updateState(isLoading = true)
            }

            is HideLoading -> {
                // وضعیت تغییری نمی‌کند
            }

            is ShowToast -> {
                viewModel.updateState(toastMessage = effect.message)

            }

            is ErrorPage -> {
                viewModel.updateState(
                    errorMessage = ErrorScreenMessageModel(
                        effect.message,
                        effect.event
                    )
                )
            }

            is RefreshRequest -> {

                // This goes back through onEvent, so the load and the effects that report its
                // outcome run in the view model.
                viewModel.sendEvent(
                    ViewEffect.Refresh
                )
            }

            is SuccessGetContact -> {
                val last = (viewModel.currentState.value as ContactsState)
                // One copy clears loading, error and toast and stores the response.
                viewModel.stateHolder.value = last.copy(
                    isLoading = false,
                    errorScreen = null,
                    toastMessage = null,
                    contacts = effect.response
                )
            }
        }
    }

    override fun StateStore.updateState(
        isLoading: Boolean,
        toastMessage: ToastMessage?, errorMessage: ErrorScreenMessageModel?
    ) {
        val viewModel = this as ContactsViewModel
        // Each call overwrites all three fields, so arguments left out take the interface's
        // default values; only contacts carries over from the last state.
        val last = (viewModel.currentState.value as ContactsState)

        viewModel.stateHolder.value = last.copy(
            isLoading = isLoading,
            errorScreen = errorMessage,
            toastMessage = toastMessage,
            contacts = last.contacts,
        )
    }

}
