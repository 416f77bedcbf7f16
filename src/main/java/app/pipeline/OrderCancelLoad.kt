/*
 * Wraps the store panel's order calls as Flow<Resource> steps. The list, cancel-reason and cancel
 * calls go through call, posting the caller's request unchanged to an ApiUrls path and decoding
 * the reply. profileInfo builds its own flow instead, because it reuses getProfileUserInfo, whose
 * result is an Any that must be sorted into Success or CallError. toResult maps one store order
 * from the reply into the panel's list item.
 */
package app.pipeline

import app.errors.CallErrors
import app.http.request.ApiRequest
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import app.network.ApiUrls
import app.parcel.ProfileInfoResult
import bazar.request.CancelReasonOrderBazarRequest
import bazar.request.GetCancelReasonOrderBazarRequest
import bazar.request.ListOrderBravifenBazarRequest
import app.order.result2.HistoryOrderBravifenBazarResult
import app.order.result2.OrderBravifenBazarResult
import data.bazar.response.ListOrderBazarResponse
import data.bazar.response.OrderBazarResponse
import data.bazar.response.CancelReasonOrderBazarResponse
import data.bazar.response.GetCancelReasonOrderBazarResponse
import datasource.MediaDataSource
import io.ktor.client.call.body
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// The store panel's calls, one on each step OrderCancelViewModel holds (their execute; the list on its repository):
// Loading, then Success with the reply, or CallError with the message.

/** The store's profile (OrderCancelViewModel's repository), through the profile's own call. */
fun OfferLoader.profileInfo(): Flow<Resource> = flow {
    // Loading goes out before the request starts, so collectors see it even while the profile call
    // is still suspended.
    emit(Loading)
    // Each collection builds a new MediaDataSource over this loader's client and runs the
    // profile's own call through VideoUploadRequest.
    val result = VideoUploadRequest(MediaDataSource(source.client)).getProfileUserInfo()
    // getProfileUserInfo yields a ProfileInfoResult on success and a String message otherwise. The
    // String is wrapped in CallErrors, so both outcomes end as one Resource.
    emit(if (result is ProfileInfoResult) Success(result) else CallError(CallErrors(result as String)))
}

/** The store's orders (OrderCancelViewModel's list), on the repository's source. */
fun OfferLoader.storeOrders(request: ListOrderBravifenBazarRequest): Flow<Resource> = call {
    // The caller's request is posted as is, with no header, so anything identifying the store must
    // already be inside it.
    ApiRequest(ApiUrls.LIST_ORDER_BAZAR, source.client, request, null, 52).post().body<ListOrderBazarResponse>()
}

/** One store order as the panel's list holds it. */
fun OrderBazarResponse.toResult() = OrderBravifenBazarResult(
    accepted, accountCellNumber, accountName, canceled, carrierCellNumber, carrierName, orderNumber, contractNumber,
    colorCode, contracted, cycleState, cycleStateText,
    histories?.map { HistoryOrderBravifenBazarResult(it.date, it.isFirst, it.isLast, it.orderState, it.time) }, id,
    largeCount, mediumCount, originNo, originRegionCode, originRegionName, originText, registerDate, registerTime,
    smallCount, smsSent, state, unitCode, unitName
)

/** The reasons a store order can be cancelled for (OrderCancelViewModel's api). */
fun DraftLoader.cancelReasons(request: GetCancelReasonOrderBazarRequest): Flow<Resource> = call {
    // Like storeOrders, this posts the caller's request without a header.
    ApiRequest(ApiUrls.GET_CANCEL_REASON_ORDER_BAZAR, source.client, request, null, 52).post()
        .body<GetCancelReasonOrderBazarResponse>()
}

/** Cancels a store order for the chosen reason (OrderCancelViewModel's cancelUseCase). */
fun PropertyLoader.cancelOrder(request: CancelReasonOrderBazarRequest): Flow<Resource> = call {
    // The cancel reply is decoded as it comes; whether the server accepted the cancellation is
    // left for the caller to read from it.
    ApiRequest(ApiUrls.CANCEL_REASON_ORDER_BAZAR, source.client, request, null, 52).post()
        .body<CancelReasonOrderBazarResponse>()
}
