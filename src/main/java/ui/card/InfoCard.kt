/*
 * Lays out a full-width Material card of text lines: a title in titleMedium, then a gap, then
 * three plain lines.
 */
package ui.card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.common.VerticalSpacer

/** A titled card of one person: the name, the mobile number and the address, a line each. */
@Composable
fun InfoCard(title: String, name: String, mobile: String, address: String) {
    // The padding comes after fillMaxWidth, so the card spans the width less 16dp on each side,
    // and the column pads its content another 16dp inside the card.
    Card(Modifier.fillMaxWidth().padding(16.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            VerticalSpacer(8)
            Text(name)
            Text(mobile)
            Text(address)
        }
    }
}
