/*
 * Holds a list of pickup entries together with a status and two message texts.
 */
package insertorder.response

import apimodel.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * List elements decode as PickupResponse, which must itself be serializable for this class to
 * compile.
 */
@Serializable
@SerialName("ir.bravifen.melmevik.data.model.insertOrder.response.GetAvailablePickupResponse")
data class GetAvailablePickupResponse(
    val pickups: List<PickupResponse>,
    val message: String,
    val persianMessage: String,
    override val status: Int
) : BaseResponse()
