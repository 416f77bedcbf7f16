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

// The home's requests, each on the step MainViewModel holds for it; the body is only the session's
// token (ProfileInfoRequest's shape). The session's token lives in SessionHolder, which is not in the
// build yet. A status other than 0 fails with the server's message.

/** The home's main banners (MainViewModel's pageRepository). */
suspend fun PaymentLoader.getMainBanners(): GetBannersResult {
    val response = ApiRequest(ApiUrls.GET_MAIN_BANNERS, source.client, ProfileInfoRequest(token = ""), null, 52)
        .post().body<GetBannersResult>()
    if (response.status != 0) throw IllegalStateException(response.persianMessage)
    return response
}

/** The home's active banners (MainViewModel's historyRepository). */
suspend fun SubscriptionSource.getActiveBanners(): GetBannersResult {
    val response = ApiRequest(ApiUrls.GET_ACTIVE_BANNERS, source.client, ProfileInfoRequest(token = ""), null, 52)
        .post().body<GetBannersResult>()
    if (response.status != 0) throw IllegalStateException(response.persianMessage)
    return response
}

/** How many of the account's orders are under way (MainViewModel's profileRepository). */
suspend fun TagSource.getCountOngoingOrders(): GetCountOngoingOrdersResult {
    val response = ApiRequest(ApiUrls.GET_COUNT_ONGOING_ORDERS, source.client, ProfileInfoRequest(token = ""), null, 52)
        .post().body<GetCountOngoingOrdersResponse>()
    if (response.status != 0) throw IllegalStateException(response.persianMessage)
    return GetCountOngoingOrdersResult(count = response.count, orders = response.orders)
}

/** How many of the account's notifications are unread (MainViewModel's syncRepository). */
suspend fun BlockListLoader.getUnreadNotifications(): GetUnreadNotificationsResult {
    val response = ApiRequest(ApiUrls.GET_UNREAD_NOTIFICATIONS, source.client, ProfileInfoRequest(token = ""), null, 52)
        .post().body<GetUnreadNotificationsResponse>()
    if (response.status != 0) throw IllegalStateException(response.persianMessage)
    return GetUnreadNotificationsResult(count = response.count)
}
