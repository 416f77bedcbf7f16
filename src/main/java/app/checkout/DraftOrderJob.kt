package app.checkout

import app.mapping.CheckoutResultCollector
import app.mapping.CheckoutViewModel
import app.order.model.InsertDraftOrderForm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Kind 28: sends the order's draft (SubmitOrder) and keeps the server's draft for the checkout. */
class DraftOrderJob(
    val viewModel: CheckoutViewModel,
    val form: InsertDraftOrderForm,
    val event: Any?,
    val continuation: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.draftOrderUseCase(form).collectLatest(CheckoutResultCollector(viewModel, null, 9))
    }
}
