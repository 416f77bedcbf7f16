/*
 * View event sent when a row is clicked while not loading, carrying that row's item.
 */
package notification

import app.parcel.GetNotificationsResultItem

data class ReadNotification(val readItem: GetNotificationsResultItem) : ViewEffect()
