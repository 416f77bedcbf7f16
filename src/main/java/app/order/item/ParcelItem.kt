/*
 * Draws a parcel row by passing it straight to OrderItem, so parcels and orders share one card and
 * the same tap navigation.
 */
package app.order.item

import androidx.compose.runtime.Composable
import app.order.card.OrderItem
import app.order.state.OrderScreenState
import app.order.state.OrdersScreen
import app.order3.ParcelListResult

/** One parcel of the sent or received list: the parcel lists send the order list's rows, drawn as its card. */
@Composable
fun ParcelItem(screen: OrdersScreen, state: OrderScreenState, item: ParcelListResult) {
    // The parcel is passed where an OrderListResult is expected, so any change to OrderItem's
    // fields also changes every parcel row.
    OrderItem(screen, state, item)
}
