/*
 * Draws tappable contact lines and opens the matching system app for a contact value. ContactRow
 * only reports which value was tapped. Starting an app is done separately by openContactApp, which
 * turns a scheme and a value into an intent.
 */
package app.ui.components

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import ir.bravifen.melmevik.AppDelegate

/** One contact line: an optional icon, its label and its value; tapping it hands the value to onClick. */
@Composable
fun ContactRow(label: String, value: String, icon: DrawableResource? = null, onClick: (String) -> Unit) {
    // clickable comes before padding, so the whole padded row takes the tap, not just its text.
    Row(
        Modifier.fillMaxWidth().clickable { onClick(value) }.padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without an icon, the label starts at the row's leading edge.
        if (icon != null) {
            Icon(painterResource(icon), contentDescription = null, Modifier.padding(end = 8.dp), tint = MaterialTheme.colorScheme.primary)
        }
        // The label takes all spare width, which pushes the value to the row's end.
        Text(label, Modifier.weight(1f))
        Text(value, color = MaterialTheme.colorScheme.primary)
    }
}

/** Opens the app for a contact line's [value]: "mailto" the mail app, "tel" the dialer, "smsto" the messages app. */
fun openContactApp(scheme: String, value: String) {
    // Only tel opens the dialer. Every other scheme uses ACTION_SENDTO.
    val action = if (scheme == "tel") Intent.ACTION_DIAL else Intent.ACTION_SENDTO
    // The URI is the scheme, a colon and the value, so tel with the value 123 gives tel:123.
    // FLAG_ACTIVITY_NEW_TASK starts the opened app in a task of its own.
    AppDelegate.mainActivity.startActivity(Intent(action, Uri.parse("$scheme:$value")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
