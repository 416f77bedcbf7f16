/*
 * Draws the current notification's title and text in a padded column, or draws nothing at all.
 */
package ui.banner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import notification.NotificationsScreen
import notification.NotificationsState

/** The notifications list's banner (drawn from its one call): the notification on show, if any. */
@Composable
fun showBanner(screen: NotificationsScreen, state: NotificationsState) {
    // With no notification the function returns before emitting any layout, so the banner takes no
    // space.
    val item = state.notificationItem ?: return
    Column(Modifier.padding(16.dp)) {
        Text(item.title)
        Text(item.text)
    }
}
