/*
 * Holds a notification list reply: a count and its announcement items.
 */
package app.parcel

data class GetNotificationsResult(
    val count: String,
    val announcements: ArrayList<GetNotificationsResultItem>
)
