/*
 * Composable that shows the current notification in a shadowed card and draws nothing while
 * NotificationState holds no data. The numeric type code picks a fixed survey prompt and button
 * label for SURVEY. Any other type uses the notification's own content with a tracking label. Both
 * strings are passed to BorderedCardContent together with the data and the resolved type.
 */
package notification.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import modifier.coloredShadow
import notification.NotificationState

object AnimatedNotificationContent {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        val notificationData = NotificationState.current.value
        if (notificationData == null) return

        // Throws when type is null or is not an integer string; NotificationData.validate rejects
        // a null type but not a non-numeric one.
        val notificationCode = notificationData.type!!.toInt()
        // find yields null for a code with no matching entry, for example 99, and that null falls
        // through to the else branches below.
        val notificationType = NotificationType.entries.find { it.code == notificationCode }
        // The else branch reads the state again and throws when content is null.
        val notificationContent = when (notificationType) {
            NotificationType.SURVEY -> "آیا از نحوه جمع آوری رضایت دارید؟"
            else -> NotificationState.current.value!!.content!!
        }
        val actionButtonText = when (notificationType) {
            NotificationType.SURVEY -> "نظر سنجی"
            else -> "رهگیری"
        }

        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Card(
                modifier = Modifier
                    .padding(16.dp)
                    .coloredShadow(5.dp, MaterialTheme.shapes.medium, MaterialTheme.colorScheme.onBackground),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            ) {
                BorderedCardContent(
                    notificationContent = notificationContent,
                    actionButtonText = actionButtonText,
                    notificationType = notificationType,
                    notificationData = notificationData
                )
            }
        }
    }
}
