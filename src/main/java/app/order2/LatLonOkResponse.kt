/*
 * Serializable response whose status overrides the one in BaseResponse, and whose fixed SerialName
 * keeps its serialized name when the class moves.
 */
package app.order2

import apimodel.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ir.bravifen.melmevik.domain.model.inserOrder.result.LatLonOkResponse")
data class LatLonOkResponse(
    val message: String,
    val persianMessage: String,
    override val status: Int
) : BaseResponse()
