package app.home.response

import apimodel.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response body for the banners call; banners may be null, while count arrives as a string rather
 * than a number.
 */
@Serializable
data class GetBannersResult(

	@SerialName("banners")
	val banners: List<BannerResult>?,

	@SerialName("count")
	val count: String,

	@SerialName("message")
	val message: String,

	@SerialName("persianMessage")
	val persianMessage: String,

	@SerialName("status")
	override val status: Int
) : BaseResponse()
