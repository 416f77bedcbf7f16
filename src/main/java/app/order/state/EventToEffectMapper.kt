/*
 * Turns one network Resource from an order-list request into the single OrderEffect the orders
 * screen applies. It is a function object: OrderEffectCoroutine builds one for each emitted result
 * and passes it to viewModel.setEffect. listType picks the response shape, with 0 for the final
 * list, which yields AppendOrders, and any other value for the ongoing list, which yields
 * ReplaceOrders. A failed call becomes an ErrorPage that carries the event along with the message.
 */
package app.order.state

import app.model.serializers.FinalOrderListResponse
import app.model.serializers.OngoingOrderListResponse
import app.http.request.Resource
import app.http.request.Loading
import app.http.request.Success
import app.http.request.CallError
import app.order3.FinalOrderListResult
import app.order3.OngoingOrderListResult
import toast.ToastType
import app.ui.input.createToastMessage as toastMessageOf
import app.mapper.mapToModelList

class EventToEffectMapper(
    private val result: Resource,
    private val event: OrderEvent,
    private val viewModel: OrdersViewModel,
    private val listType: Int,
) : () -> OrderEffect {
    override fun invoke(): OrderEffect {
        // Pages after the first one load without the loading state
        val isLaterPage = viewModel.requestId > 1
        return when (val res = result) {
            // With requestId 2 or more, Loading maps to OrderEffectSuccess, which the handler
            // ignores, so the rows already shown stay visible; with 1 or less the handler sets
            // isLoading.
            Loading -> if (isLaterPage){
                OrderEffectSuccess
            }else{
                OrderEffectLoading
            }
            is Success -> {
                if (listType == 0) {
                    // The cast throws ClassCastException unless the caller pairs listType 0 with
                    // the final-order repository.
                    val data = res.data as FinalOrderListResponse
                    // Only status 0 yields rows; any other status turns the server's message into
                    // an error toast.
                    if (data.status==0){
                        AppendOrders(
                            FinalOrderListResult(data.count,data.orders?.mapToModelList())
                        )
                    }else{
                        ShowToast(
                            message = toastMessageOf(data.persianMessage, ToastType.ERROR))
                    }
                } else {
                    val data = res.data as OngoingOrderListResponse
                    if (data.status==0){
                        ReplaceOrders(
                            OngoingOrderListResult(data.count,data.orders.mapToModelList())
                        )
                    }else{
                        ShowToast(
                            message = toastMessageOf(data.persianMessage, ToastType.ERROR))
                    }
                }
            }
            is CallError -> ErrorPage(res.callErrors.message as String, event)
        }
    }
}
