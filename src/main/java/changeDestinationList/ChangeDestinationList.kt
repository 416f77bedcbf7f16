package changeDestinationList

import app.ui.error.ErrorScreenMessageModel
import changeDestination.response.OrderChangeDestinationResponse
import contract.ScreenState
import contract.UiEffect
import toast.ToastMessage
import ui.components.EffectHandler
import ui.components.StateStore

// OrderScreen kind 2's (the change of destination requests) view model, reducer and state, written
// from the screen's calls; nothing in the tree fills the list or opens the page.

data class ChangeDestinationState(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
    val data: List<OrderChangeDestinationResponse>?,
) : ScreenState {
    override fun clearToastMessage() {
        toastMessage = null
    }
}

class ChangeDestinationViewModel : StateStore() {
    override fun createInitialState(): ScreenState = ChangeDestinationState(null, false, null, null)
}

class ChangeDestinationModel : EffectHandler {
    override fun StateStore.updateState(isLoading: Boolean, toastMessage: ToastMessage?, errorScreen: ErrorScreenMessageModel?) {
        stateHolder.value = (stateHolder.value as ChangeDestinationState).copy(isLoading = isLoading, toastMessage = toastMessage, errorScreen = errorScreen)
    }

    override fun handleEffect(effect: UiEffect, viewModel: StateStore) {}
}

/** The row's second receiver button: the tree names no form for it, so it opens nothing. */
fun openSecondReceiverForm(request: OrderChangeDestinationResponse) = Unit

// The row's columns as the page reads them, from the reply's own fields; the reply carries no
// second receiver, so none shows and the button stays enabled.
val OrderChangeDestinationResponse.contractNumber: String get() = trackNumber
val OrderChangeDestinationResponse.requestDate: String get() = registerDate
val OrderChangeDestinationResponse.receiver: String? get() = "$receiverName $receiverLastName"
val OrderChangeDestinationResponse.secondReceiverType: String? get() = null
val OrderChangeDestinationResponse.secondReceiver: String? get() = null
