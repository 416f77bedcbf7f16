/*
 * Plain data holder for an unread push notification's template, contract, contact and type
 * details.
 */
package app.notifications

data class GetUnreadPushNotificationsResult(
    val templateTitle: String,
    val phoneNumber: String,
    val contractNo: String,
    val firstName: String,
    val lastName: String,
    val type: String,
    val typeDescription: String
)
