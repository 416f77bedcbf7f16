/*
 * Response listing pickup polygons together with a count, two messages and a status inherited from
 * BaseResponse.
 */
package insertorder.response

import apimodel.BaseResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class GetTotalPolygonResponse(

        val count: String?,
        val pickupPolygons: List<PickupPolygonResponse>,
        val message: String,
        val persianMessage: String,
        override val status: Int
) : BaseResponse() {
    /**
     * Indexed like the serializer's descriptor elements. Only slot 1, the polygon list serializer,
     * is non-null, and GetTotalPolygonResponseSerializer casts that slot and reads it.
     */
    companion object {
        val CHILD_SERIALIZERS: Array<KSerializer<*>?> = arrayOf(
                null,
                ListSerializer(PickupPolygonResponse.serializer()),
                null,
                null,
                null
        )
    }
}
