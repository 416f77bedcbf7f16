/*
 * Wraps a single order item with a status and two message texts.
 */
package insertorder.response

import apimodel.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The order field has no default and is non-null, so a reply lacking it fails to decode.
 */
@Serializable
@SerialName("ir.bravifen.melmevik.data.model.insertOrder.response.GetOrderInfoResponse")
data class GetOrderInfoResponse(
    val order: InsertOrderResponseItem,
    val message: String,
    val persianMessage: String,
    override val status: Int
) : BaseResponse()
