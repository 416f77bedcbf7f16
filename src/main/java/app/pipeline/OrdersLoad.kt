/*
 * Wraps the order list's endpoints as invoke operators returning Flow<Resource> through call, one
 * per loader type. The ongoing and final lists turn GetListParcelModel into their own request
 * types, using orderFilter to keep only its city ids. The sent and received parcel lists post the
 * model itself. The cancel and payment-link calls build small requests that take the token from
 * SessionHolder, while the list calls use the token the model carries.
 */
package app.pipeline

import app.cancelorder.CancelOrderModel
import app.http.request.ApiRequest
import app.http.request.Resource
import app.model.serializers.CancelOrderResponse
import app.model.serializers.FinalOrderListResponse
import app.model.serializers.GetCancelOrderReasonsResponse
import app.model.serializers.GetListParcelResponse
import app.model.serializers.GetReceivedContractPaymentLinkResponse
import app.model.serializers.OngoingOrderListResponse
import app.network.ApiUrls
import app.order.state.OrderEvent
import app.session.SessionHolder
import app.usecase.NoParams
import io.ktor.client.call.body
import kotlinx.coroutines.flow.Flow
import order.request2.CancelOrderRequest
import order.request2.FilterOrderListRequest
import order.request2.FinalOrderListRequest
import order.request2.GetCancelOrderReasonsRequest
import order.request2.GetListParcelModel
import order.request2.GetReceivedContractPaymentLinkRequest
import order.request2.OngoingOrderListRequest

// The order list's calls, each on the step OrdersViewModel holds for it: Loading, then Success with
// the server's reply, or CallError with the call's message. The order lists are asked with the
// page's filter (its cities) in the order list's filter.

private fun GetListParcelModel.orderFilter() =
    FilterOrderListRequest(filter.destinationCityId, null, filter.originCityId, null, null, null)

/** A page of the account's orders under way (OrdersViewModel's ongoingOrdersLoader). */
operator fun InvoiceLoader.invoke(request: GetListParcelModel): Flow<Resource> = call {
    // pl, pn and the token come from the model unchanged. orderFilter keeps only the two city ids:
    // destination 5 and origin 2 give FilterOrderListRequest(5, null, 2, null, null, null).
    ApiRequest(ApiUrls.GET_ONGOING_ORDER_LIST, source.client, OngoingOrderListRequest(request.pl, request.pn, request.orderFilter(), request.token), null, 52)
        .post().body<OngoingOrderListResponse>()
}

/** A page of the account's finished orders (OrdersViewModel's finalOrdersLoader). */
operator fun ProductLookup.invoke(request: GetListParcelModel): Flow<Resource> = call {
    // Built exactly like the ongoing list, only with FinalOrderListRequest and its own URL.
    ApiRequest(ApiUrls.GET_FINAL_ORDER_LIST, source.client, FinalOrderListRequest(request.pl, request.pn, request.orderFilter(), request.token), null, 52)
        .post().body<FinalOrderListResponse>()
}

/** A page of the parcels sent to the account (OrdersViewModel's receivedParcelsLoader). */
operator fun LanguageSource.invoke(request: GetListParcelModel): Flow<Resource> = call {
    // The model is posted whole, its filter and token included, rather than rebuilt as the order
    // lists are.
    ApiRequest(ApiUrls.GET_LIST_RECEIVED_PARCEL, source.client, request, null, 52).post().body<GetListParcelResponse>()
}

/** A page of the parcels the account sent (OrdersViewModel's sentParcelsLoader). */
operator fun ReceiptLoader.invoke(request: GetListParcelModel): Flow<Resource> = call {
    // Same model and reply type as the received list; only the URL differs.
    ApiRequest(ApiUrls.GET_LIST_SENT_PARCEL, source.client, request, null, 52).post().body<GetListParcelResponse>()
}

/** The reasons an order can be cancelled for (OrdersViewModel's cancelReasonsLoader). */
operator fun AccountLookup.invoke(params: NoParams): Flow<Resource> = call {
    // params is not read; the body is the session token alone.
    ApiRequest(ApiUrls.GET_CANCEL_ORDER_REASONS, source.client, GetCancelOrderReasonsRequest(SessionHolder.accessToken), null, 52)
        .post().body<GetCancelOrderReasonsResponse>()
}

/** Cancels an order (OrdersViewModel's cancelOrderLoader). */
operator fun ContactLoader.invoke(model: CancelOrderModel): Flow<Resource> = call {
    // The ids come from the model and the token from SessionHolder when the call runs.
    ApiRequest(ApiUrls.CANCEL_ORDER, source.client, CancelOrderRequest(model.orderId, model.reasonId, SessionHolder.accessToken), null, 52)
        .post().body<CancelOrderResponse>()
}

/** A received contract's payment link (OrdersViewModel's paymentLinkLoader). */
operator fun AvatarLoader.invoke(event: OrderEvent.OrderAction): Flow<Resource> = call {
    // Only the event's trackNumber is sent, next to the session token.
    ApiRequest(ApiUrls.GET_RECEIVED_CONTRACT_PAYMENT_LINK, source.client, GetReceivedContractPaymentLinkRequest(event.trackNumber, SessionHolder.accessToken), null, 52)
        .post().body<GetReceivedContractPaymentLinkResponse>()
}
