/*
 * Builds the home screen's network steps as extension functions on loader types. Each one posts a
 * body through ApiRequest on the receiver's source.client, decodes the reply with Ktor's body,
 * checks its status or isSuccess, and maps it to a result type. The plain suspend functions throw
 * IllegalStateException on a bad status. The invoke operators wrap that work in runCatching, so
 * every caller gets a Result and never an exception. Most steps read SessionHolder.accessToken
 * inside the call itself, so they use whatever token the session holds at that moment, not when
 * the loader was built.
 */
package app.pipeline

import app.home.response.GetBannersResult
import app.home.response.GetCountOngoingOrdersResponse
import app.home.response.GetUnreadNotificationsResponse
import app.http.request.ApiRequest
import app.model.result.GetCountOngoingOrdersResult
import app.model.result.GetUnreadNotificationsResult
import app.network.ApiUrls
import io.ktor.client.call.body
import profile.request.ProfileInfoRequest
import apimodel.ApiModelResponse
import app.auth.IsValidVersionResult
import app.data.launch.IsValidVersionResponse
import app.home.response.GetWheelsResponse
import app.home.response.SaveTokenFirebaseResponse
import app.home.response.WheelResponse
import app.model.result.FortuneWheelsResult
import app.model.result.GetWheelsResult
import app.model.result.ItemWheelResult
import app.model.serializers.OngoingOrderListResponse
import app.notification.GetUnreadPushNotificationsResponse
import app.order3.OngoingOrderListResult
import app.session.SessionHolder
import app.version.VersionRequest
import kotlinx.serialization.Serializable
import order.request2.FilterOrderListRequest
import order.request2.OngoingOrderListRequest

// The home's requests, each on the step MainViewModel holds for it; the body is only the session's
// token (ProfileInfoRequest's shape), SessionHolder's. A status other than 0 fails with the server's
// message.

/** The home's main banners (MainViewModel's mainBannersLoader). */
suspend fun PaymentLoader.getMainBanners(): GetBannersResult {
    // The reply is decoded straight into the returned GetBannersResult, so the status check below
    // runs on the result object itself.
    val response = ApiRequest(ApiUrls.GET_MAIN_BANNERS, source.client, ProfileInfoRequest(token = SessionHolder.accessToken), null, 52)
        .post().body<GetBannersResult>()
    // Status 0 is the only success. For example, status 3 throws with persianMessage, and
    // PaymentLoader.invoke turns that into a failed Result.
    if (response.status != 0) throw IllegalStateException(response.persianMessage)
    return response
}

/** The home's active banners (MainViewModel's activeBannersLoader). */
suspend fun SubscriptionSource.getActiveBanners(): GetBannersResult {
    // Sends the same body and decodes the same reply type as getMainBanners; only the URL differs.
    val response = ApiRequest(ApiUrls.GET_ACTIVE_BANNERS, source.client, ProfileInfoRequest(token = SessionHolder.accessToken), null, 52)
        .post().body<GetBannersResult>()
    if (response.status != 0) throw IllegalStateException(response.persianMessage)
    return response
}

/** How many of the account's orders are under way (MainViewModel's ongoingCountLoader). */
suspend fun TagSource.getCountOngoingOrders(): GetCountOngoingOrdersResult {
    // Decoded into the response type first and then copied into the result type.
    val response = ApiRequest(ApiUrls.GET_COUNT_ONGOING_ORDERS, source.client, ProfileInfoRequest(token = SessionHolder.accessToken), null, 52)
        .post().body<GetCountOngoingOrdersResponse>()
    if (response.status != 0) throw IllegalStateException(response.persianMessage)
    // Only count and orders are carried over; any other response fields are dropped.
    return GetCountOngoingOrdersResult(count = response.count, orders = response.orders)
}

/** How many of the account's notifications are unread (MainViewModel's unreadNotificationsLoader). */
suspend fun BlockListLoader.getUnreadNotifications(): GetUnreadNotificationsResult {
    // Same token-only body as the other home calls; the reply has its own response type.
    val response = ApiRequest(ApiUrls.GET_UNREAD_NOTIFICATIONS, source.client, ProfileInfoRequest(token = SessionHolder.accessToken), null, 52)
        .post().body<GetUnreadNotificationsResponse>()
    if (response.status != 0) throw IllegalStateException(response.persianMessage)
    // Only count is kept from the reply.
    return GetUnreadNotificationsResult(count = response.count)
}

// MainViewModel calls each step as a function; a failed call is a failed Result, as the home shows
// nothing for it.

suspend operator fun PaymentLoader.invoke(): Result<GetBannersResult> = runCatching { getMainBanners() }

/**
 * runCatching catches every Throwable, so network, decode and status errors all become a failed
 * Result rather than reaching MainViewModel.
 */
suspend operator fun SubscriptionSource.invoke(): Result<GetBannersResult> = runCatching { getActiveBanners() }

/**
 * Same wrapping as the other invoke operators: failures of getCountOngoingOrders come back as
 * Result.failure.
 */
suspend operator fun TagSource.invoke(): Result<GetCountOngoingOrdersResult> = runCatching { getCountOngoingOrders() }

/**
 * A non-zero status from getUnreadNotifications reaches the caller as a failed Result carrying the
 * server's message.
 */
suspend operator fun BlockListLoader.invoke(): Result<GetUnreadNotificationsResult> = runCatching { getUnreadNotifications() }

/**
 * The push-notification body. Here the token is passed in by the caller instead of being read from
 * SessionHolder.
 */
@Serializable
data class UnreadPushNotificationsRequest(val subCategory: String, val token: String)

/**
 * The wheel-item body: the chosen item's id next to the session token.
 */
@Serializable
data class UseWheelItemRequest(val id: String, val token: String)

/** The push notifications the account has not read yet (MainViewModel's pushNotificationsLoader). */
suspend operator fun MessageSource.invoke(subCategory: String, token: String): Result<List<GetUnreadPushNotificationsResponse>> = runCatching {
    /**
     * Unlike the numeric-status calls above, this reply comes in the ApiModelResponse wrapper and
     * is judged by its isSuccess flag.
     */
    val response = ApiRequest(ApiUrls.GET_UNREAD_PUSH_NOTIFICATIONS, source.client, UnreadPushNotificationsRequest(subCategory, token), null, 52)
        .post().body<ApiModelResponse<List<GetUnreadPushNotificationsResponse>>>()
    /**
     * On failure the wrapper's message becomes the exception. On success, data is unwrapped with
     * !!, so a successful reply without data also ends as a failed Result through runCatching.
     */
    if (!response.isSuccess) throw IllegalStateException(response.message)
    response.data!!
}

/**
 * SaveTokenFirebase's body (the tree has no class for it): the session's token and the device's
 * Firebase token, which SessionHolder.pendingCode keeps until the home sends it; the second
 * field's name is taken from the call's.
 */
@Serializable
data class SaveTokenFirebaseRequest(val token: String, val tokenFirebase: String?)

/** Saves the device's Firebase token for the session's account (MainViewModel's saveFirebaseTokenLoader). */
suspend operator fun EventLoader.invoke(token: String): Result<ApiModelResponse<SaveTokenFirebaseResponse>> = runCatching {
    /**
     * There is no status or isSuccess check here. Any reply that decodes is a successful Result,
     * and the caller has to inspect the wrapper itself. The second field is
     * SessionHolder.pendingCode, which the request type allows to be null.
     */
    ApiRequest(ApiUrls.SAVE_TOKEN_FIREBASE, source.client, SaveTokenFirebaseRequest(token, SessionHolder.pendingCode), null, 52)
        .post().body<ApiModelResponse<SaveTokenFirebaseResponse>>()
}

/** The first page of the account's orders under way (MainViewModel's ongoingOrdersLoader). */
suspend operator fun LanguageSource.invoke(): Result<OngoingOrderListResult> = runCatching {
    // All six filter fields are null, so the list is asked for without any filtering.
    val filter = FilterOrderListRequest(null, null, null, null, null, null)
    // The slots that OrdersLoad fills from GetListParcelModel's pl and pn are fixed here to 10 and
    // the string "1". The token is read from the session.
    val response = ApiRequest(ApiUrls.GET_ONGOING_ORDER_LIST, source.client, OngoingOrderListRequest(10, "1", filter, SessionHolder.accessToken), null, 52)
        .post().body<OngoingOrderListResponse>()
    if (response.status != 0) throw IllegalStateException(response.persianMessage)
    // ArrayList(...) copies the orders, so the result does not share the response's list.
    OngoingOrderListResult(count = response.count, orders = ArrayList(response.orders))
}

/** Whether this version is still valid (MainViewModel's versionCheckLoader), as the splash asks. */
suspend operator fun ReviewSource.invoke(currentVersion: Int, deviceId: Int): Result<IsValidVersionResult> = runCatching {
    // The body is only the version and device id; no session token is sent.
    val response = ApiRequest(ApiUrls.IS_VALID_VERSION, source.client, VersionRequest(currentVersion, deviceId), null, 52)
        .post().body<ApiModelResponse<IsValidVersionResponse>>()
    if (!response.isSuccess) throw IllegalStateException(response.message)
    // The four fields of the decoded data are copied one to one. If data is null, !! throws and
    // runCatching reports a failure.
    response.data!!.run { IsValidVersionResult(isLastUpdate = isLastUpdate, isForceUpdate = isForceUpdate, fileUrl = fileUrl, downloadLink = downloadLink) }
}

/** The wheels of fortune (MainViewModel's wheelsLoader). */
suspend operator fun SubscriptionLoader.invoke(): Result<GetWheelsResult> = runCatching {
    // Token-only body, like the banner and count calls.
    val response = ApiRequest(ApiUrls.GET_WHEELS, source.client, ProfileInfoRequest(token = SessionHolder.accessToken), null, 52)
        .post().body<GetWheelsResponse>()
    if (response.status != 0) throw IllegalStateException(response.persianMessage)
    // Each wheel and each of its items is mapped field by field, and every wheel gets its own
    // ArrayList of items. An empty fortuneWheels gives a GetWheelsResult holding an empty list.
    GetWheelsResult(response.fortuneWheels.map { w -> FortuneWheelsResult(w.id, w.title, ArrayList(w.items.map { ItemWheelResult(it.id, it.title, it.color) })) })
}

/** Uses the wheel [id] (MainViewModel's useWheelItemLoader); the reply's status says whether anything was won. */
suspend operator fun CommentLoader.invoke(id: String): Result<WheelResponse> = runCatching {
    // The WheelResponse is returned whatever its status, so only transport or decode errors fail
    // the Result.
    ApiRequest(ApiUrls.USE_WHEEL_ITEM, source.client, UseWheelItemRequest(id, SessionHolder.accessToken), null, 52)
        .post().body<WheelResponse>()
}
