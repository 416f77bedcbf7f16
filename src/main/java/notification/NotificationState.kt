/*
 * One process-wide holder. Composables that read current recompose when it changes, and writing
 * null removes the shown notification.
 */
package notification

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import notification.ui.NotificationData

/**
 * The notification on show, set from a launch intent or a received push; null shows none.
 */
object NotificationState {
    val current: MutableState<NotificationData?> = mutableStateOf(null)
}
