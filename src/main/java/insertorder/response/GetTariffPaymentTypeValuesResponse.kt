/*
 * Holds order amounts for four payment kinds alongside a status and two message texts.
 */
package insertorder.response

import apimodel.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All four amounts are non-null strings rather than numbers, so any arithmetic needs parsing
 * first.
 */
@Serializable
@SerialName("ir.bravifen.melmevik.data.model.insertOrder.response.GetTariffPaymentTypeValuesResponse")
data class GetTariffPaymentTypeValuesResponse(
    val message: String,
    val persianMessage: String,
    override val status: Int,
    val creditOrderAmount: String,
    val linkOrderAmount: String,
    val onlineOrderAmount: String,
    val padOrderAmount: String
) : BaseResponse()
