/*
 * Holds the region-list reply: message, persianMessage, a BaseResponse status and regions. The
 * companion puts the list serializer at index 3, which is where regions sits.
 */
package data.bazar.response

import apimodel.BaseResponse
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class GetBazarRegionsResponse(
    val message: String,
    val persianMessage: String,
    override val status: Int,
    val regions: List<RegionResponse>,
) : BaseResponse() {
    companion object {
        val childSerializers = arrayOf(
            null,
            null,
            null,
            ListSerializer(RegionResponse.serializer())
        )
    }
}
