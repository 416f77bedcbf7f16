/*
 * Draws the inside of one order card: the order's description, coloured and styled by whether it
 * is the currently selected order, then a fixed gap of 8 and the address capped at three lines.
 */
package app.action

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.order2.LockerResult
import app.calendar.VerticalSpace
import ui.compose2.LocalColorScheme
import ui.compose2.LocalThemeKey
import ui.compose2.AppText
import ui.components.BorderCardScope

class OrderCardContent(private val order: LockerResult, private val selectedOrder: MutableState<LockerResult?>, private val variant: Int) {
    @Composable
    fun Preview(scope: BorderCardScope) {
        val label = order.description
        // Reads the shared selection state, so a change to selectedOrder recomposes this card; the
        // comparison uses equals, not identity.
        val selected = selectedOrder.value == order
        val color = if (selected) LocalColorScheme.current.a else LocalColorScheme.current.b
        val textStyle = if (selected) LocalThemeKey.current.e else LocalThemeKey.current.f
        AppText(text = label, color = color, textStyle = textStyle)
        VerticalSpace(8)
        AppText(text = order.address, maxLines = 3)
    }
}
