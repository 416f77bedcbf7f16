/*
 * Serializable push-notification payload whose fields are all nullable. validate returns the
 * object only when every field is set.
 */
package notification.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ir.bravifen.melmevik.presentation.commonComposable.pushNotification.NotificationData")
data class NotificationData(
    val title: String?,
    val content: String?,
    val contractNo: String?,
    val mobileNumber: String?,
    val firstName: String?,
    val lastName: String?,
    val type: String?,
) {
    // Returns this only when every field is present, otherwise null.
    fun validate(): NotificationData? {
        // Each elvis returns null at the first missing field, so the order of the checks does not
        // change the result.
        contractNo ?: return null
        mobileNumber ?: return null
        firstName ?: return null
        lastName ?: return null
        type ?: return null
        title ?: return null
        content ?: return null
        return this
    }
}
