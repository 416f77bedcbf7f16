/*
 * Draws the row at a given index of a lazy list, either as a banner card or as an order row,
 * depending on action2. Code 0 wraps TitledCard in a white, elevated 70dp card followed by a 16dp
 * spacer. Any other code shows the order through OrderRowContent inside a ClickableLabel. That
 * label's click runs ItemCallback code 0, which opens the order. index must lie within action's
 * bounds.
 */
package app.ui.card

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.home.response.BannerResult
import app.order3.OrderListResult
import app.orders.OrderRowContent
import app.ui.common.VerticalSpacer
import app.ui.components.ClickableLabel

/**
 * Every element of action must match action2: BannerResult when action2 is 0, OrderListResult
 * otherwise. Any other element makes the cast below throw.
 */
class ItemListContent(val action2: Int, val action: List<*>) {

    // Content of one list item at the given index
    @Composable
    operator fun invoke(rowItems: LazyItemScope, index: Int) {
        when (action2) {
            0 -> {
                val entry = action[index] as BannerResult
                // The same medium shape is used for both clip and the card outline, so the clipped
                // area matches the drawn edge.
                val shape = MaterialTheme.shapes.medium
                Card(
                    modifier = Modifier.padding(top = 16.dp).height(70.dp).clip(MaterialTheme.shapes.medium),
                    shape = shape,
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
                ) {
                    // TitledCard receives code 1 together with the banner entry.
                    TitledCard(1, entry)
                }
                VerticalSpacer(16)
            }

            else -> {
                val order = action[index] as OrderListResult
                val orderNumber: String? = order.orderNumber
                // Orders without a number render nothing at all. This also keeps ItemCallback's
                // non-null assertion from being reached on click.
                if (orderNumber != null) {
                    // Keyed on order, so the callback is rebuilt only when this row's order
                    // changes.
                    val onClick = remember(order) { ItemCallback(0, order) }
                    ClickableLabel(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        paddingVertical = 5.dp,
                        onClick = onClick,
                        elevation = 0.dp
                    ) {
                        // OrderRowContent fills the label with layout 1, running in the label's
                        // content scope.
                        OrderRowContent(order, 1)(this)
                    }
                }
            }
        }
    }

}
