/*
 * Wraps a notification list with its count and two message texts, and gives status by overriding
 * the BaseResponse property.
 */
package profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import apimodel.BaseResponse

/**
 * The explicit serial name is the type identifier used in polymorphic JSON, so renaming the class
 * leaves the encoded form unchanged.
 */
@Serializable
@SerialName("ir.bravifen.melmevik.data.model.profile.response.GetNotificationsResponse")
data class GetNotificationsResponse(
    val count: String,
    val announcements: List<GetNotificationsResponseItem>,
    val message: String,
    val persianMessage: String,
    override val status: Int
) : BaseResponse()
