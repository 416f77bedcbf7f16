/*
 * Wraps a single unread count, kept as a String rather than a number.
 */
package app.model.result

data class GetUnreadNotificationsResult(
    val count: String
)
