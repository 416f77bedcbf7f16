/*
 * Wraps one POST as a block that emits Loading, then exactly one of CallError or Success to
 * whoever collects it.
 */
package app.repository

import app.errors.CallErrors
import app.http.request.ApiRequest
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends the request inside a ResultHandle: Loading, then Success with the HTTP response (its
 * reader decodes the body as its response class), or CallError with what went wrong.
 */
class ResponseWrapper(val request: ApiRequest) : suspend (FlowCollector<Resource>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource>) {
        collector.emit(Loading)
        val response = try {
            request.post()
        } catch (e: Exception) {
            // When the exception has no message, toString is used instead, so the error always has
            // text.
            collector.emit(CallError(CallErrors(e.message ?: e.toString())))
            // Returning here keeps Success from following CallError.
            return
        }
        collector.emit(Success(response))
    }
}
