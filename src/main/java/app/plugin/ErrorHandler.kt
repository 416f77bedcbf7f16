package app.plugin

import app.http2.Request
import app.util.unwrapException

/**
 * Wraps a fixed handler list and runs it for each failed call.
 */
class ErrorHandler(private val errors: List<*>) {
  // Hands the unwrapped exception to the registered handlers and returns it.
  suspend operator fun invoke(call: Request, exception: Throwable): Throwable {
    val errorInfo = unwrapException(exception)
    handleException(errors, errorInfo, call)
    return errorInfo
  }
}
