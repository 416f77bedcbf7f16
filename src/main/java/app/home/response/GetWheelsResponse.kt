/*
 * Data model for a fortune-wheels reply: a non-null list of FortuneWheelsResponse items plus both
 * messages and a status.
 */
package app.home.response

import apimodel.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetWheelsResponse(

	@SerialName("fortuneWheels")
	val fortuneWheels: List<FortuneWheelsResponse>,

	@SerialName("message")
	val message: String,

	@SerialName("persianMessage")
	val persianMessage: String,

	@SerialName("status")
	override val status: Int
) : BaseResponse()
