/*
 * Loads the account's change-of-destination history into a screen state and supplies the row
 * values the list reads. The view model folds loading, reply and failure into
 * ChangeDestinationState through setState. The effect model instead writes the loading, toast and
 * error fields straight onto the state holder.
 */
package changeDestinationList

import app.changedestination.request.ChangeDestinationHistoryRequest
import app.checkout.AddressScreen
import app.estimate.ui.Navigator
import app.pipeline.changeDestinationHistory
import app.session.SessionHolder
import app.ui.error.ErrorScreenMessageModel
import changeDestination.response.ChangeDestinationHistoryResponse
import changeDestination.response.OrderChangeDestinationResponse
import contract.ScreenState
import contract.UiEffect
import app.network.ApiClient
import toast.ToastFactory
import toast.ToastMessage
import toast.ToastType
import ui.components.EffectHandler
import ui.components.StateStore

// OrderScreen kind 2's (the change of destination requests) view model, reducer and state, written
// from the screen's calls; nothing in the tree opens the page.

data class ChangeDestinationState(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
    val data: List<OrderChangeDestinationResponse>?,
) : ScreenState {
    /**
     * Changes this state object in place instead of making a copy, so every holder of this
     * instance also sees the toast gone.
     */
    override fun clearToastMessage() {
        toastMessage = null
    }
}

class ChangeDestinationViewModel(private val client: ApiClient) : StateStore() {
    /**
     * data starts null, which tells "not loaded yet" apart from a reply whose list is empty.
     */
    override fun createInitialState(): ScreenState = ChangeDestinationState(null, false, null, null)

    /** Each time the list shows, it loads the account's changed orders again. */
    override fun onUpdatedData(updatedData: List<*>) {
        // The updatedData argument is not read; every call starts a fresh request with the
        // session's access token.
        launch {
            // A reply with a status other than 0 still replaces data, with the reply's list or an
            // empty list when it has none, and adds an error toast. A failed call leaves the old
            // data in place.
            client.changeDestinationHistory(ChangeDestinationHistoryRequest(SessionHolder.accessToken)).collectFlow<ChangeDestinationHistoryResponse>(
                onLoading = { setState { (this as ChangeDestinationState).copy(isLoading = true) } },
                onSuccess = { reply ->
                    val toast = if (reply.status == 0) null else ToastFactory.create(reply.persianMessage, ToastType.ERROR)
                    setState { (this as ChangeDestinationState).copy(isLoading = false, toastMessage = toast, data = reply.response) }
                },
                onError = { _, toast -> setState { (this as ChangeDestinationState).copy(isLoading = false, toastMessage = toast) } },
            )
        }
    }
}

class ChangeDestinationModel : EffectHandler {
    override fun StateStore.updateState(isLoading: Boolean, toastMessage: ToastMessage?, errorScreen: ErrorScreenMessageModel?) {
        // Writes the holder directly rather than through setState, and passing a null errorScreen
        // clears any error page already shown.
        stateHolder.value = (stateHolder.value as ChangeDestinationState).copy(isLoading = isLoading, toastMessage = toastMessage, errorScreen = errorScreen)
    }

    override fun handleEffect(effect: UiEffect, viewModel: StateStore) {}
}

/** The row's second receiver button opens the order's second receiver form (AddressScreen flow type 3). */
fun openSecondReceiverForm(request: OrderChangeDestinationResponse) = Navigator.navigate(AddressScreen(request))

// The row's columns as the page reads them, from the reply's own fields (its second receiver's
// type is the reply's secondReceiverType).
val OrderChangeDestinationResponse.contractNumber: String get() = trackNumber
val OrderChangeDestinationResponse.requestDate: String get() = registerDate
/**
 * Joins first and last name with one space, so it is never null; two empty names give a single
 * space.
 */
val OrderChangeDestinationResponse.receiver: String? get() = "$receiverName $receiverLastName"
val OrderChangeDestinationResponse.secondReceiver: String? get() = secondReceiverName
