/*
 * Holds the reply to confirming an order, with a status that overrides the one BaseResponse
 * declares.
 */
package insertorder.response

import apimodel.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only orderNumber, pickupTime and serial accept null; every other field must carry a value.
 */
@Serializable
@SerialName("ir.bravifen.melmevik.data.model.insertOrder.response.ConfirmOrderResponse")
data class ConfirmOrderResponse(
    val orderNumber: String?,
    val pickupTime: String?,
    val serial: String?,
    val message: String,
    val persianMessage: String,
    override val status: Int
) : BaseResponse()
