/*
 * Adapts values before they reach a wrapped OneArgCallback, casting the argument by mode and
 * returning UnitValue.INSTANCE from both branches.
 */
package app.callbacks

import app.sheet.SuggestObject
import common.UnitValue
import focus.FocusState
import functions.OneArgCallback

class ForwardingCallback(
    val callback: OneArgCallback?,
    val mode: Int
) : OneArgCallback {
    // Mode 0 forwards a picked city, any other mode forwards the focus flag.
    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                val city = o as SuggestObject
                // A null callback skips the call, but the cast above still runs, so a wrong
                // argument type throws either way.
                callback?.invoke(city)
                return UnitValue.INSTANCE
            }

            else -> {
                val focusState = o as FocusState
                callback?.invoke(focusState.isFocused())
                return UnitValue.INSTANCE
            }
        }
    }
}
