/*
 * Wraps one POST as a cold Flow: nothing is sent until the flow is collected, and each collection
 * posts again.
 */
package app.contact

import apimodel.ApiModelResponse
import app.errors.CallErrors
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import app.network.ApiClient
import app.network.buildRequest
import io.ktor.client.call.body
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.JsonElement

/**
 * Posts request to endpoint: Loading, then Success with the server's answer (ApiModelResponse) or
 * CallError with the call's message.
 */
fun ApiClient.execute(request: Any, endpoint: String): Flow<Resource> = flow {
    emit(Loading)
    // Any exception from building, sending or decoding ends the flow after a single CallError, so
    // Success is not emitted for that call; an exception with no message falls back to its
    // toString.
    val response = try {
        buildRequest(endpoint, this@execute, request, null).post().body<ApiModelResponse<JsonElement>>()
    } catch (e: Exception) {
        emit(CallError(CallErrors(e.message ?: e.toString())))
        return@flow
    }
    emit(Success(response))
}
