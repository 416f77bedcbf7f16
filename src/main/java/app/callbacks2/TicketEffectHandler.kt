/*
 * Maps each new-ticket effect to a state change on its view model.
 */
package app.callbacks2

import app.ui.error.ErrorScreenMessageModel
import app.viewmodel.TicketOnIntent
import contract.UiEffect
import toast.ToastFactory
import toast.ToastMessage
import toast.ToastType
import ui.components.EffectHandler
import ui.components.StateStore

/** Turns the new-ticket form's effects into its State; the store must be a TicketOnIntent. */
class TicketEffectHandler : EffectHandler {
    /**
     * Every call overwrites all three fields with the values given, and copy keeps the rest of
     * State.
     */
    override fun StateStore.updateState(isLoading: Boolean, toastMessage: ToastMessage?, errorScreen: ErrorScreenMessageModel?) {
        setState { (this as State).copy(errorScreen = errorScreen, isLoading = isLoading, toastMessage = toastMessage) }
    }

    override fun handleEffect(effect: UiEffect, viewModel: StateStore) {
        // Fails with ClassCastException for any other store, and smart-casts viewModel for the
        // branches below.
        viewModel as TicketOnIntent
        // SuccessGetTicketReason replaces the whole State rather than copying it; an effect with
        // no branch throws NoWhenBranchMatchedException.
        when (effect) {
            is ErrorPage -> viewModel.updateState(errorScreen = ErrorScreenMessageModel(effect.message, effect.event))
            is ShowToast -> viewModel.updateState(toastMessage = effect.message)
            is SuccessGetTicketReason -> viewModel.setState { State(null, false, null, effect.response) }
            is SuccessInsertTicket -> {
                // The ticket is in: the server's message shows and the form is empty again.
                viewModel.form.subject.value = ""
                viewModel.form.body.value = ""
                // The success toast shows the reply's persianMessage.
                viewModel.updateState(toastMessage = ToastFactory.create(effect.response.persianMessage, ToastType.SUCCESS))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
