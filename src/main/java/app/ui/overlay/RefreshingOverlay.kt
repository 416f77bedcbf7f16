/*
 * Draws a full-width, indeterminate linear progress bar that marks the order list as refreshing.
 */
package app.ui.overlay

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.order.state.OrdersScreen

/** The bar above the order list's tabs while its list refreshes (the view model's isRefreshing). */
@Composable
fun RefreshingOverlay(screen: OrdersScreen) {
    // With no progress value given, the bar animates indeterminately.
    LinearProgressIndicator(Modifier.fillMaxWidth())
}
