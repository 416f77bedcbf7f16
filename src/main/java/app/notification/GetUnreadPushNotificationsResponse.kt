/*
 * Holds one unread push notification as seven required, non-null strings; it is encoded and
 * decoded by GetUnreadPushNotificationsResponseSerializer rather than plugin-generated code.
 */
package app.notification

import kotlinx.serialization.Serializable

@Serializable(with = GetUnreadPushNotificationsResponseSerializer::class)
data class GetUnreadPushNotificationsResponse (
    val templateTitle: String,
    val phoneNumber: String,
    val contractNo: String,
    val firstName: String,
    val lastName: String,
    val type: String,
    val typeDescription: String
) {
    companion object {}
}
