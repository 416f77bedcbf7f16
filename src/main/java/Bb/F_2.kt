// kotlinx.coroutines' ExceptionsKt under its shortened name.
package Bb

import java.util.concurrent.CancellationException

/**
 * Builds a CancellationException with the given message and cause through kotlinx.coroutines'
 * factory; either may be null.
 */
object F_2 {
    /** CancellationException(message, cause). */
    @JvmStatic
    fun a(message: String?, cause: Throwable?): CancellationException = kotlinx.coroutines.CancellationException(message, cause)
}
