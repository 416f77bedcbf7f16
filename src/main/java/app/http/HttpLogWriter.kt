package app.http

import app.client.HttpCall
import app.common.logResponse
import app.http3.HttpResponseBase

/**
 * Log the response header while the call proceeds.
 * A failure is logged as well and rethrown.
 *
 * @param disabled HTTP logging disabled
 * @param level logging level
 * @param filters filters passed to the response logger
 * @param call response hook context
 * @param response received response
 */
suspend fun HttpLogWriter(
    disabled: Boolean,
    level: LogLevel,
    filters: List<(HttpCall) -> Boolean>,
    call: HttpCallContext,
    response: HttpResponseBase
) {
    if(disabled || level == LogLevel.NONE || HttpIgnore in response.call.attributes) {
        return
    }

    val writer: HttpLogger = response.call.attributes[HttpLoggerAttribute] as HttpLogger
    val message = StringBuilder()
    // Set before the rethrow so the finally block can tell a failed call from one that completed.
    var failed = false

    try {
        message.logResponse(response.call.response, level, filters)
        call.context.awaitPayload()
    }

    catch(cause: Throwable) {
        writeFormat(level, message, response.call.request, cause)
        failed = true
        throw cause
    }

    finally {
        // Runs on both success and failure, so the header text is written even when logResponse or
        // awaitPayload throws.
        writer.log(message.toString())

        // Left open only while the body still has to be logged.
        if(failed || !level.body) {
            writer.logAsync()
        }
    }

}
