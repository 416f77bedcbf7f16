// kotlinx.coroutines' ReceiveChannel under its shortened name, with its shortened members.
package Db

import kotlinx.coroutines.channels.ReceiveChannel
import java.util.concurrent.CancellationException

/**
 * Names a receive channel of any element type; g cancels it, with an optional cause.
 */
typealias w_2 = ReceiveChannel<*>

/** cancel(cause). */
fun w_2.g(cause: CancellationException?) = cancel(cause)
