/*
 * Describes one announcement, with its date and read state kept as plain strings; a missing key
 * for any of its six fields makes decoding fail.
 */
package profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ir.bravifen.melmevik.data.model.profile.response.GetNotificationsResponseItem")
data class GetNotificationsResponseItem(
    val announcementDate: String,
    val id: String,
    val read: String,
    val readType: String,
    val text: String,
    val title: String,
)
