/*
 * Shows one party as a tappable card of four stacked lines, with only the title styled.
 */
package app.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A person's card (the order detail's sender and receiver): title, name, mobile and address; clickable. */
@Composable
fun AddressCard(title: String, name: String, mobile: String, address: String, onClick: () -> Unit) {
    // The clickable sits on the card itself, so a tap anywhere on it, padding included, runs
    // onClick.
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(16.dp)) {
            // The other three lines use the default text style.
            Text(title, style = MaterialTheme.typography.titleSmall)
            Text(name)
            Text(mobile)
            Text(address)
        }
    }
}
