package app.pipeline

import app.http.request.ApiEndpoints
import app.http.request.ApiRequest
import app.http.request.Resource
import app.repository.ResponseWrapper
import app.result.ResultHandle
import app.session.SessionHolder
import datasource.StatusDataSource
import kotlinx.coroutines.flow.Flow
import profile.request.GetNotificationsRequest
import profile.request.ReadNotificationRequest

/**
 * The notifications list's calls besides its first tab's (NotificationsRequestBuilder), written from
 * EventHandlerJob's calls: each sends the session's token and gives Loading, then Success with the
 * HTTP response, or CallError.
 */
private fun StatusDataSource.call(url: String, body: Any): Flow<Resource> =
    ResultHandle(ResponseWrapper(ApiRequest(url, client, body, SessionHolder.authorizationHeader(), 52)))

/** The messages tab. */
class ShopSource(val source: StatusDataSource) {
    fun getMessages(): Flow<Resource> = source.call(ApiEndpoints.GET_MESSAGES_URL, GetNotificationsRequest(SessionHolder.accessToken))
}

/** The discounts tab. */
class EventSource(val source: StatusDataSource) {
    fun getDiscounts(): Flow<Resource> = source.call(ApiEndpoints.GET_DISCOUNTS_URL, GetNotificationsRequest(SessionHolder.accessToken))
}

/** Marks a notification read. */
class StatusSource(val source: StatusDataSource) {
    fun markAsRead(id: String, readType: String): Flow<Resource> =
        source.call(ApiEndpoints.READ_NOTIFICATION_URL, ReadNotificationRequest(id, readType, SessionHolder.accessToken))
}
