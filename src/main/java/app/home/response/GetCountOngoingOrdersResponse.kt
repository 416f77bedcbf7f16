/*
 * Data model for a reply that counts ongoing orders, with the count held as a String; only orders
 * may be null.
 */
package app.home.response

import apimodel.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetCountOngoingOrdersResponse(

	@SerialName("count")
	val count: String,

	@SerialName("orders")
	val orders: String?,

	@SerialName("message")
	val message: String,

	@SerialName("persianMessage")
	val persianMessage: String,

	@SerialName("status")
	override val status: Int
) : BaseResponse()
