package app.pipeline

import app.http.request.ApiRequest
import app.http.request.Resource
import app.repository.ResponseWrapper
import app.result.ResultHandle
import app.session.SessionHolder
import datasource.StatusDataSource
import kotlinx.coroutines.flow.Flow

/**
 * The notifications list's calls besides its first tab's (NotificationsRequestBuilder), for
 * ShopSource, EventSource and StatusSource, written from EventHandlerJob's calls: each sends the
 * session's token and gives Loading, then Success with the HTTP response, or CallError.
 */
fun StatusDataSource.call(url: String, body: Any): Flow<Resource> =
    ResultHandle(ResponseWrapper(ApiRequest(url, client, body, SessionHolder.authorizationHeader(), 52)))
