/*
 * Stores each callback argument into a single MutableState, converting it by kind into text, a
 * Boolean, a date formatted as text or a layout size.
 */
package app.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import app.date.SelectedDate

class StateSetter(val state: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val text = p1 as String
                state.value = text
            }

            1 -> {
                val flag = p1 as Boolean
                state.value = flag
            }

            2 -> {
                val date = p1 as SelectedDate
                // The parts are joined by slashes in year, month, day order, each in its own
                // string form, with no padding added.
                val text = "${date.year}/${date.month}/${date.day}"
                state.value = text
            }

            else -> {
                // Every kind other than 0, 1 and 2 lands here and stores the measured size.
                val coordinates = p1 as LayoutCoordinates
                state.value = coordinates.size
            }
        }
    }
}
