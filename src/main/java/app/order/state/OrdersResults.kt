/*
 * Turns the result of an orders-screen call into exactly one effect for the view model. The two
 * list loads hand the result to EventToEffectMapper with a list index and send what it returns.
 * Every other event goes to the one-argument handler, which chooses first by the Resource's state,
 * then by the reply's type and status.
 */
package app.order.state

import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import app.mapper.mapToModelList
import app.model.serializers.CancelOrderResponse
import app.model.serializers.GetListParcelResponse
import app.model.serializers.GetReceivedContractPaymentLinkResponse
import app.order3.GetListParcelResult
import app.order3.GetReceivedContractPaymentLinkResult
import app.ui.input.createToastMessage
import toast.ToastType

/**
 * A call's result for the event that asked for it: the past orders' pages through
 * EventToEffectMapper's final list (0), the current orders' through its ongoing list (1); any other
 * event's result as handleResult(result) reads it.
 */
fun OrdersViewModel.handleResult(result: Resource, event: OrderEvent) {
    when (event) {
        // The mapper object is built and called at once, and whatever it returns is the effect
        // sent.
        OrderEvent.LoadPastOrders -> sendEffect(EventToEffectMapper(result, event, this, 0)())
        OrderEvent.LoadCurrentOrders -> sendEffect(EventToEffectMapper(result, event, this, 1)())
        else -> handleResult(result)
    }
}

/**
 * A parcel page, a cancellation or a payment link as its effect; a status other than 0 or a failed
 * call shows the message as an error toast. A later page loads without the loading state.
 */
fun OrdersViewModel.handleResult(result: Resource) {
    val effect: OrderEffect = when (result) {
        // Only the first request shows the loading state. With requestId 1, Loading gives
        // OrderEffectLoading; with requestId 2 or more it gives OrderEffectSuccess, so a later
        // page keeps the list on screen.
        Loading -> if (requestId > 1) OrderEffectSuccess else OrderEffectLoading
        is CallError -> ShowToast(createToastMessage(result.callErrors.message as String, ToastType.ERROR))
        is Success -> when (val data = result.data) {
            is GetListParcelResponse -> if (data.status == 0) {
                // The reply's count and mapped orders become the page appended to the list; a null
                // orders list stays null.
                AppendParcels(GetListParcelResult(data.count, data.orders?.mapToModelList()))
            } else {
                ShowToast(createToastMessage(data.persianMessage, ToastType.ERROR))
            }
            is CancelOrderResponse -> if (data.status == 0) {
                // A successful cancellation carries no data of its own, so it only produces the
                // fixed success toast.
                ShowToastOk
            } else {
                ShowToast(createToastMessage(data.persianMessage, ToastType.ERROR))
            }
            is GetReceivedContractPaymentLinkResponse -> if (data.status == 0) {
                OpenCreditPage(GetReceivedContractPaymentLinkResult(data.link))
            } else {
                ShowToast(createToastMessage(data.persianMessage, ToastType.ERROR))
            }
            else -> OrderEffectSuccess
        }
    }
    sendEffect(effect)
}
