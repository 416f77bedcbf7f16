/*
 * Holds the parcel list's two server calls and the parcel mapping they share. mapToDetailedList
 * turns ParcelModels into ParcelRequests for the order requests. insertInquiry posts the priced
 * inquiry and reads the reply through ResultMapper kind 10. submit takes the first settled
 * emission of SubmitRequestBuilder's flow and checks the draft reply's status. Both throw on
 * failure instead of returning a Resource, so callers need to catch.
 */
package app.pipeline

import app.http.request.ApiEndpoints
import app.http.request.ApiRequest
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Success
import app.mapping.ResultMapper
import app.order.model.InsertDraftOrderModel
import app.order.model.OrderInquiryModel
import app.order.model.ParcelModel
import app.order2.InsertOrderResult
import app.order2.OrderInquiryResult
import app.session.SessionHolder
import app.ui.card2.SuccessInsertInquiryEffect
import insertorder.info.toInfoModel
import insertorder.response.InsertDraftOrderResponse
import insertorder.response.OrderInquiryResponse
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.flow.first
import order.request.OrderInquiryRequest
import order.request.OrderInquiryRequestItem
import order.request.ParcelRequest

/** The order's parcels as the order requests carry them (SubmitRequestBuilder's draft, the inquiry). */
fun mapToDetailedList(parcels: List<ParcelModel>?): ArrayList<ParcelRequest> = parcels.orEmpty().mapTo(ArrayList()) {
    // A null list gives an empty ArrayList; otherwise each ParcelModel's twelve fields are copied
    // one to one.
    ParcelRequest(it.count, it.height, it.id, it.length, it.needPacking, it.packageJetDescription, it.packageJetId, it.parcelType, it.title, it.value, it.weight, it.width)
}

/**
 * The parcel list's inquiry (ParcelViewModel): the order's cities and parcels priced by the server,
 * read as ResultMapper kind 10 reads it. A reply other than status 0 throws with its message.
 */
suspend fun SettingSource.insertInquiry(order: OrderInquiryModel): OrderInquiryResult {
    // The token goes into the body here and, on the next line, into the authorization header as
    // well.
    val request = OrderInquiryRequest(OrderInquiryRequestItem(order.countryId, order.destinationCity, order.originCity, mapToDetailedList(order.parcels)), SessionHolder.accessToken)
    val reply = ApiRequest(ApiEndpoints.ORDER_INQUIRY_URL, source.client, request, SessionHolder.authorizationHeader(), 52).post().body<OrderInquiryResponse>()
    // The decoded reply is wrapped as Success so that ResultMapper reads it the same way as its
    // flow-based callers.
    val effect = ResultMapper(Success(reply), 10).invoke()
    // Any effect other than SuccessInsertInquiryEffect, or a null response inside one, throws
    // IllegalStateException with the server's persianMessage.
    return (effect as? SuccessInsertInquiryEffect)?.response ?: error(reply.persianMessage)
}

/**
 * Sends the order's draft through buildRequest (ParcelViewModel's submit step) and reads the reply
 * as ResultMapper kind 11 does: status 0, or 25 (placed with a message), gives the order; a failed
 * call or any other status throws with its message.
 */
suspend fun SubmitRequestBuilder.submit(model: InsertDraftOrderModel): InsertOrderResult {
    // Waits only for the first emission that is not Loading, so later emissions are never
    // collected. A Success holds the raw HttpResponse, which is decoded here.
    val reply = when (val resource = buildRequest(model).first { it != Loading }) {
        is Success -> (resource.data as HttpResponse).body<InsertDraftOrderResponse>()
        else -> error((resource as CallError).callErrors.message.toString())
    }
    // Status 0 or 25 passes through to toInfoModel; for example, status 1 throws with
    // persianMessage.
    if (reply.status != 0 && reply.status != 25) error(reply.persianMessage)
    return reply.toInfoModel()
}
