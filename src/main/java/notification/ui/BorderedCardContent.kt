/*
 * Lays out the in-app notification card as a padded, full-width column. It shows the title in
 * titleMedium, with a missing title shown as empty text, then the message, then a full-width
 * button. A click first clears NotificationState.current, removing the card, and then navigates. A
 * SURVEY type opens ComposeScreen with the notification, and any other or null type opens
 * OrderScreen for its contract number.
 */
package notification.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.estimate.ui.Navigator
import app.order.OrderScreen
import app.ui.screen2.ComposeScreen
import notification.NotificationState

/**
 * The in-app notification card's body (AnimatedNotificationContent), written from its call: the
 * notification's title, the text to show and the action button. The button puts the card away; a
 * survey's opens the survey screen with the notification (ComposeScreen), the others open the
 * contract's tracking page (app.order.OrderScreen), as the store panel's «رهگیری» does.
 */
@Composable
fun BorderedCardContent(
    notificationContent: String,
    actionButtonText: String,
    notificationType: NotificationType?,
    notificationData: NotificationData,
) {
    Column(modifier = Modifier.padding(16.dp).fillMaxWidth()) {
        Text(notificationData.title ?: "", style = MaterialTheme.typography.titleMedium)
        Text(notificationContent, modifier = Modifier.padding(vertical = 8.dp))
        // For anything but a survey, contractNo must be set, or !! throws NullPointerException
        // when the button is clicked.
        Button(
            onClick = {
                NotificationState.current.value = null
                if (notificationType == NotificationType.SURVEY) Navigator.navigate(ComposeScreen(notificationData))
                else Navigator.navigate(OrderScreen(notificationData.contractNo!!, true), false, 3)
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(actionButtonText)
        }
    }
}
