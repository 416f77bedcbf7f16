/*
 * Serializable response with two messages and a status that overrides the one in BaseResponse.
 */
package app.order2

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class RemoveLockerFromOrderResponse(
    val message: String,
    val persianMessage: String,
    override val status: Int
) : BaseResponse()
