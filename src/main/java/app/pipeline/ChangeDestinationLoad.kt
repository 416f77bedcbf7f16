/*
 * Holds the shared call wrapper, which turns a suspending request into a Loading, Success or
 * CallError flow, and the change-of-destination calls built on it. Those calls post through the
 * receiver's source client with a null header argument. The history call instead uses the
 * ApiClient itself and the session's authorization header.
 */
package app.pipeline

import address.search.LatLongDescResponse
import app.changedestination.request.ChangeDestinationHistoryRequest
import app.changedestination.request.ChangeDestinationInqueryRequest
import app.changedestination.request.ChangeDestinationInsertOrderRequest
import app.changedestination.request.ChangeDestinationInsertOrderRequestItem
import app.config.ApiConfig
import app.errors.CallErrors
import app.http.request.ApiRequest
import app.http.request.CallError
import app.http.request.Endpoints
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import app.network.ApiClient
import app.network.ApiUrls
import app.session.SessionHolder
import changeDestination.response.ChangeDestinationApiResponse
import changeDestination.response.ChangeDestinationHistoryResponse
import changeDestination.response.ChangeDestinationInsertOrderResponse
import io.ktor.client.call.body
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import order.request.LatLonOkRequest

/** Loading, then Success with the server's reply, or CallError with the call's message. */
internal fun call(block: suspend () -> Any): Flow<Resource> = flow {
    // Loading is emitted before the block starts, so a collector can show progress for the whole
    // call.
    emit(Loading)
    val response = try {
        block()
    } catch (e: Exception) {
        // A null message falls back to the exception's text, so the error always carries some
        // text.
        emit(CallError(CallErrors(e.message ?: e.toString())))
        // Returning here ends the flow, so a failed call never also emits Success.
        return@flow
    }
    // Emitted outside the try, so an exception thrown by the collector while it handles Success is
    // not caught and reported as a CallError.
    emit(Success(response))
}

/** The order to change, by its track number (ChangeDestinationApiResponse). */
fun FavoriteLoader.inquire(request: ChangeDestinationInqueryRequest): Flow<Resource> = call {
    // The inquiry request goes exactly as the caller built it; the reply is decoded inside the
    // block, so a decode failure also becomes CallError.
    ApiRequest(ApiUrls.CHANGE_DESTINATION_INQUERY, source.client, request, null, 52).post()
        .body<ChangeDestinationApiResponse>()
}

/** The description of a point on the map (LatLongDescResponse). */
fun LinkSource.findByLocation(lat: Double, lon: Double): Flow<Resource> = call {
    // The app's client info travels with the coordinates in the request body.
    ApiRequest(Endpoints.LAT_LONG_DESC, source.client, LatLonOkRequest(lat, lon, ApiConfig.clientInfo), null, 52).post()
        .body<LatLongDescResponse>()
}

/** Sends the order's new destination (ChangeDestinationInsertOrderResponse). */
fun HistoryLoader.insertOrder(lat: Double, lon: Double, text: String, detail: String, id: String): Flow<Resource> = call {
    // The arguments are positional, in the order lat, lon, text, detail, id, and must match the
    // item's constructor.
    val order = ChangeDestinationInsertOrderRequestItem(lat, lon, text, detail, id)
    // The item is wrapped with the client info; the history call below takes its request
    // ready-made instead.
    ApiRequest(ApiUrls.CHANGE_DESTINATION_INSERT_ORDER, source.client, ChangeDestinationInsertOrderRequest(ApiConfig.clientInfo, order), null, 52)
        .post().body<ChangeDestinationInsertOrderResponse>()
}

/** The account's changed orders (ChangeDestinationHistoryResponse), the change of destination list's rows. */
fun ApiClient.changeDestinationHistory(request: ChangeDestinationHistoryRequest): Flow<Resource> = call {
    ApiRequest(ApiUrls.CHANGE_DESTINATION_HISTORY, this, request, SessionHolder.authorizationHeader(), 52).post()
        .body<ChangeDestinationHistoryResponse>()
}
