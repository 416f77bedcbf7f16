/*
 * Runs the repository calls behind order events and forwards every emission to the view model. The
 * two list loaders send the current step as a string along with the filter fields, and each result
 * goes to setEffect wrapped in EventToEffectMapper, with listType 0 for final orders and 1 for
 * ongoing ones. The payment-link loader skips the mapper and hands results straight to
 * onPaymentLinkResult.
 */
package app.order.state

import app.support.SharedUtils
import kotlinx.coroutines.flow.collectLatest

class OrderEffectCoroutine(

    private val viewModel: OrdersViewModel,
    private val event: OrderEvent,
) {

    /**
     * Empty filter fields are sent as null and others pass unchanged, so an orderNumber of "" goes
     * out as null while "123" stays "123".
     */
    suspend fun loadFinalOrders() {
        viewModel.finalOrderRepository.getFinalOrderList(
            viewModel.step.toString(),
            viewModel.filter.orderNumber.ifEmpty { null },
            viewModel.filter.originCityId.ifEmpty { null },
            viewModel.filter.destinationCityId.ifEmpty { null },
            viewModel.filter.registerDate.ifEmpty { null },
            viewModel.filter.senderName.ifEmpty { null },
            viewModel.filter.receiverName.ifEmpty { null },
        ).collectLatest { result ->
            viewModel.setEffect(EventToEffectMapper(result, event, viewModel, 0))
        }
    }

    suspend fun loadOngoingOrders() {
        val filter = viewModel.filter
        viewModel.ongoingOrderRepository.getOngoingOrderList(
            viewModel.step.toString(),
            filter.orderNumber.ifEmpty { null },
            filter.originCityId.ifEmpty { null },
            filter.destinationCityId.ifEmpty { null },
            filter.registerDate.ifEmpty { null },
            filter.senderName.ifEmpty { null },
            filter.receiverName.ifEmpty { null },
        ).collectLatest { result ->
            viewModel.setEffect(EventToEffectMapper(result, event, viewModel, 1))
        }
    }

    /**
     * The event must be a GetPaymentLinkEvent, or the cast throws ClassCastException; the request
     * also carries SharedUtils.token.
     */
    suspend fun loadPaymentLink() {
        viewModel.paymentLinkRepository.getPaymentLink(
            (event as GetPaymentLinkEvent).trackNumber,
            SharedUtils.token
        ).collectLatest { result ->
            viewModel.onPaymentLinkResult(result)
        }
    }
}
