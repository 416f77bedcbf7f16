/*
 * Draws an order row's text inside the caller's column: the order number as a small title, then a
 * line with the origin and destination cities.
 */
package app.orders

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.order3.OrderListResult

/** The text of an order's row: its number, then its cities (kind is the caller's variant). */
class OrderRowContent(val order: OrderListResult, val kind: Int) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // A missing order number shows as empty text.
        Text(order.orderNumber ?: "", Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleSmall)
        // Each missing city becomes empty while the separator stays, so a null origin with
        // destination "X" reads " - X".
        Text(
            (order.originCityDescription ?: "") + " - " + (order.destinationCityDescription ?: ""),
            Modifier.padding(horizontal = 16.dp),
        )
    }
}
