/*
 * Effect carrying a response; the reducer stores it and recounts unread announcements.
 */
package notification

import app.parcel.GetNotificationsResult

data class SuccessGetNotifications(val response: GetNotificationsResult) : NotificationsEffect()
