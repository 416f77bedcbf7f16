/*
 * Draws one order as a tappable Material card; a tap builds a NavigationAction for the item and
 * screen and runs it straight away. The state argument is not read, so each card depends on its
 * item alone.
 */
package app.order.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.order.state.OrderScreenState
import app.order.state.OrdersScreen
import app.order3.OrderListResult
import app.ui2.NavigationAction

/** One order of the list as a card: its state and date, cities, sender, receiver and contract number (as OrderContentLambda draws it); a tap opens its detail (NavigationAction). */
@Composable
fun OrderItem(screen: OrdersScreen, state: OrderScreenState, item: OrderListResult) {
    Card(Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable { NavigationAction(item, screen).invoke() }) {
        Column(Modifier.padding(16.dp)) {
            Row(Modifier.fillMaxWidth()) {
                // The state text takes the row's remaining width (weight 1f), which pushes the
                // date to the end; a null state or date shows as empty.
                Text(item.state ?: "", Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
                Text(item.registerDate ?: "")
            }
            // These lines join their fields with +, so a null city or name is shown as the word
            // null.
            Text("مبدا: " + item.originCityDescription)
            Text("مقصد: " + item.destinationCityDescription)
            Text("فرستنده: " + item.senderName + " " + item.senderLastName)
            Text("گیرنده: " + item.receiverName + " " + item.receiverLastName)
            // The contract number shown is the item's track number, in the theme's primary color.
            Text("شماره قرارداد: ${item.trackNumber}", color = MaterialTheme.colorScheme.primary)
        }
    }
}
