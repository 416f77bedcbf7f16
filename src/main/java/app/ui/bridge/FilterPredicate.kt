/*
 * A one-argument function that requests focus on a FocusTarget in the stored direction, and both
 * modes behave identically.
 */
package app.ui.bridge

import focus.Direction
import focus.FocusActions
import focus.FocusTarget
import kotlin.jvm.internal.Lambda

class FilterPredicate(val filter: Direction, val mode: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            // A null result from tryRequest is returned as true.
            0 -> FocusActions.tryRequest(p1 as FocusTarget, filter.value) ?: true
            else -> FocusActions.tryRequest(p1 as FocusTarget, filter.value) ?: true
        }
    }
}
