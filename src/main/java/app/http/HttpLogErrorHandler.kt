package app.http

import app.client.HttpCall

/**
 * Log a failure raised while the call proceeds, then rethrow it.
 *
 * @param disabled HTTP logging disabled
 * @param level logging level
 * @param scope receive hook context
 * @param call HTTP call
 */
suspend fun HttpLogErrorHandler(
    disabled: Boolean,
    level: LogLevel,
    scope: CallContext,
    call: HttpCall
) {
    if(disabled || level == LogLevel.NONE || HttpIgnore in call.attributes) {
        return
    }

    // Only failures are logged here; a call that proceeds normally returns without using the
    // logger.
    try {
        scope.context.proceed()
    }

    catch(cause: Throwable) {
        val message = StringBuilder()
        val writer: HttpLogger = call.attributes[HttpLoggerAttribute] as HttpLogger
        writeFormat(level, message, call.request, cause)
        writer.logFailure(message.toString())
        // Called before rethrowing, so every logged failure also reaches logAsync.
        writer.logAsync()
        throw cause
    }
}
