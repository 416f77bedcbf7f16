/*
 * Runs one HTTP call as a flow, emitting Loading and then either a Success holding the body
 * decoded as ReadNotificationsResponse or a CallError. The collecting coroutine's Job is added to
 * ApiRequest.pendingRequests before Loading, and the finally block removes it after the call. A
 * non-empty connection status message on the current MapController stops the flow before any
 * request is sent.
 */
package app.remote

import app.http.request.ApiRequest
import app.http.request.CallError
import api.ClientError
import app.http.request.Loading
import app.http.request.MessageError
import app.http.request.Success
import app.http.request.HttpMethod as Method
import api.RedirectError
import api.ServerError
import api.UnauthorizedError
import api.UnknownError
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.serialization.JsonConvertException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.ui.map.MapController
import notification.ReadNotificationsResponse
import kotlin.coroutines.coroutineContext

fun ApiRequest.readNotifications(): Flow<Any> = flow {
    // Keep the collecting job listed while the request is running
    val handler = coroutineContext[Job]!!
    ApiRequest.pendingRequests.add(handler)
    emit(Loading)
    val mapController = MapController.current
    // Any non-empty message is emitted as a MessageError and no request is made.
    if (mapController != null && mapController.connectionStatusMessage.length > 0) {
        emit(CallError(MessageError(MapController.current!!.connectionStatusMessage)))
        return@flow
    }
    try {
        val response = when (method) {
            Method.GET -> get()
            Method.POST -> post()
            Method.PUT -> put()
            Method.DELETE -> delete()
            Method.PATCH -> patch()
            Method.POST_MULTIPART -> postMultipart()
        }
        // A failed cast to HttpResponse is caught by the generic Exception branch.
        emit(Success((response as HttpResponse).body<ReadNotificationsResponse>()))
    } catch (e: ServerResponseException) {
        emit(CallError(ServerError))
    } catch (e: ClientRequestException) {
        // A 401 becomes UnauthorizedError; any other 4xx status becomes ClientError.
        if (e.response.status.value == 401) {
            emit(CallError(UnauthorizedError))
        } else {
            emit(CallError(ClientError))
        }
    } catch (e: RedirectResponseException) {
        emit(CallError(RedirectError))
    } catch (e: JsonConvertException) {
        // Only decoding failures are also reported to the MapController, together with the request
        // path.
        MapController.current?.reportError("Json Failed Converter\n" + path)
        emit(CallError(UnknownError))
    } catch (e: Exception) {
        emit(CallError(UnknownError))
    } finally {
        ApiRequest.pendingRequests.remove(handler)
    }
}
