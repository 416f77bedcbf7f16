/*
 * Wraps the locker-move endpoints as Flow<Resource> steps built with call. Each step posts a
 * request to a fixed ApiUrls path without a header and decodes the reply into its response type.
 * The session token travels inside each body, read from SessionHolder inside the call's block. The
 * three steps are independent in code: nothing here chains one into another.
 */
package app.pipeline

import app.network.ApiUrls
import app.http.request.ApiRequest
import app.http.request.Resource
import app.session.SessionHolder
import changeDestination.response.GetOrderToLockerResponse
import changeDestination.response.InsertOrderToLockerResponse
import order.request.GetLockerRequest
import insertorder.response.GetLockerResponse
import io.ktor.client.call.body
import kotlinx.coroutines.flow.Flow
import selectLocation.request.GetOrderToLockerRequest
import selectLocation.request.InsertOrderToLockerRequest
import selectLocation.request.InsertOrderToLockerRequestItem

// The change to a locker's calls (app/locker/order: FetchLockersAction, ActionCoroutine kind 30) on
// the steps OrderViewModel holds, with the session's token.

/** The order by its track number, and whether it may move to a locker (OrderViewModel.repository). */
fun ContactLookup.getOrderToLocker(trackNumber: String): Flow<Resource> = call {
    // The body pairs the track number with the session token.
    ApiRequest(ApiUrls.GET_ORDER_TO_LOCKER, source.client, GetOrderToLockerRequest(trackNumber, SessionHolder.accessToken), null, 52).post()
        .body<GetOrderToLockerResponse>()
}

/** Moves the order to the locker (OrderViewModel.lockerRepository). */
fun ProfileUpdater.insertOrderToLocker(orderId: String, lockerId: String): Flow<Resource> = call {
    // The order and locker ids go together in one item, with the token beside it rather than
    // inside it.
    val request = InsertOrderToLockerRequest(InsertOrderToLockerRequestItem(orderId, lockerId), SessionHolder.accessToken)
    ApiRequest(ApiUrls.INSERT_ORDER_TO_LOCKER, source.client, request, null, 52).post().body<InsertOrderToLockerResponse>()
}

/** The lockers an order can go to (OrderViewModel.tracker), as the checkout loads them. */
fun MapSource.lockers(): Flow<Resource> = call {
    // The body is only the token, so the locker list is not narrowed to any particular order.
    ApiRequest(ApiUrls.GET_LOCKER, source.client, GetLockerRequest(SessionHolder.accessToken), null, 52).post().body<GetLockerResponse>()
}
