/*
 * Renders the card for one list index as a fixed 300 by 160 bordered card with 16 of padding. Only
 * the selected state is read here, to pick the border colour. All three shared states go to
 * OrderClickHandler, and OrderCardContent fills the card body.
 */
package app.action

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.order2.LockerResult
import ui.compose2.LocalColorScheme
import ui.components.UIBorderCard

class OrderListItemContent(
    private val orders: List<LockerResult>,
    private val selectedOrder: MutableState<LockerResult?>,
    private val hoveredOrder: MutableState<LockerResult?>,
    private val clickedOrder: MutableState<LockerResult?>,
    private val variant: Int,
) {
    @Composable
    fun Content(index: Int) {
        // An index outside the list throws IndexOutOfBoundsException before anything is drawn.
        val order = orders[index]
        val modifier = Modifier
            .padding(16.dp)
            .width(300.dp)
            .height(160.dp)
        val color = if (selectedOrder.value == order) {
            LocalColorScheme.current.a
        } else {
            LocalColorScheme.current.B
        }
        // Keyed on the order, so the same handler is reused across recompositions and rebuilt only
        // when this index shows a different order.
        val onClick = remember(order) {
            OrderClickHandler(order, selectedOrder, hoveredOrder, clickedOrder, variant)
        }
        UIBorderCard(
            modifier = modifier,
            borderColor = color,
            onClick = onClick,
        ) {
            OrderCardContent(order, selectedOrder, variant).Preview(this)
        }
    }
}
