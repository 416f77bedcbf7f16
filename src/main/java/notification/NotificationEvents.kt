package notification

import app.parcel.GetNotificationsResultItem

/** The view model's name for a picked tab (the screen sends GetNotifications). */
typealias ItemSelected = GetNotifications

/** A notification opened on its own (e.g. from a push): kept in the state and, if unread, read. */
data class NotificationItemLoaded(val a: GetNotificationsResultItem?) : ViewEffect()
