/*
 * Runs a checkout draft-order step as a coroutine body. For kind 0 it first submits the repeat
 * order's draft through the Koin-resolved SubmitRequestBuilder and stores the outcome on the
 * session's parcel list. If that submit failed, it ends on the error toast; otherwise, and for
 * every other kind, it collects the view model's draftOrderUseCase flow for form into a
 * CheckoutResultCollector.
 */
package app.checkout

import app.mapping.CheckoutResultCollector
import app.mapping.CheckoutViewModel
import app.mapping.State
import app.order.model.InsertDraftOrderForm
import app.pipeline.SubmitRequestBuilder
import app.pipeline.submit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import org.koin.core.context.GlobalContext
import toast.ToastFactory
import toast.ToastType

/**
 * Kind 28: sends the order's draft (SubmitOrder) and keeps the server's draft for the checkout.
 * Kind 0 (the order again) first inserts the past order's draft, as the parcel list's "next" does
 * for a new order (SubmitRequestBuilder); a refused draft shows the server's message.
 */
class DraftOrderJob(
    val viewModel: CheckoutViewModel,
    val form: InsertDraftOrderForm,
    val event: Any?,
    val continuation: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            // Kind 0 needs the current state to be a State with orderAgain set; otherwise the cast
            // or the !! throws before anything is sent.
            val order = (viewModel.currentState.value as State).orderAgain!!
            val draft = runCatching { GlobalContext.get().get<SubmitRequestBuilder>().submit(order.toDraftModel()) }
            // The session field is written on both outcomes: the result on success and null on
            // failure.
            viewModel.session.listParcel.insertOrderResult = draft.getOrNull()
            draft.exceptionOrNull()?.let {
                val message = ToastFactory.create(it.message ?: "", ToastType.ERROR)
                return viewModel.setState { (this as State).copy(isLoading = false, toastMessage = message) }
            }
        }
        viewModel.draftOrderUseCase(form).collectLatest(CheckoutResultCollector(viewModel, null, 9))
    }
}
