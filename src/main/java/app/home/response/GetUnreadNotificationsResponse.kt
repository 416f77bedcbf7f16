/*
 * Data model for an unread-notifications reply that carries the count as a String next to message,
 * persianMessage and status, all non-null.
 */
package app.home.response

import apimodel.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetUnreadNotificationsResponse(

	@SerialName("count")
	val count: String,

	@SerialName("message")
	val message: String,

	@SerialName("persianMessage")
	val persianMessage: String,

	@SerialName("status")
	override val status: Int
) : BaseResponse()
