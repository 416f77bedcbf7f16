/*
 * Resets the shared ParcelState so that a new order starts empty.
 */
package app.screen

import org.koin.core.context.GlobalContext
import parcel.ParcelState
import parcel.reset

/**
 * The order being placed: the one ParcelState the order's steps share (the checkout's session),
 * for a screen that starts a new order.
 */
object ScreenSession {
    /**
     * The state is resolved through GlobalContext on each call, so Koin must already be started.
     */
    fun reset() = GlobalContext.get().get<ParcelState>().reset()
}
