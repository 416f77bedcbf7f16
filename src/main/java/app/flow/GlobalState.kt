package app.flow

import androidx.compose.runtime.mutableStateOf

/**
 * What the home's effects leave for other screens: the count of ongoing orders, the unread
 * notifications' badge, and whether the wheel of fortune was used, with its message.
 */
object GlobalState {
    var ongoingCount: String = ""
    val badgeCount = mutableStateOf(0)
    val wheelUsed = mutableStateOf(false)
    var wheelMessage: String = ""
}
