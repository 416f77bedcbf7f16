/*
 * Models a city search reply: a list of GeoNamesResponse entries, a nullable count, two messages
 * and a status that overrides BaseResponse's.
 */
package address.search

import apimodel.BaseResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Serializable(with = CityResponseSerializer::class)
data class CityResponse(
    @SerialName("geoNames")
    val geoNames: List<GeoNamesResponse>,
    @SerialName("count")
    val count: Int?,
    @SerialName("message")
    val message: String,
    @SerialName("persianMessage")
    val persianMessage: String,
    @SerialName("status")
    override val status: Int
) : BaseResponse() {

    // Used by the serializer; seen has one bit set per decoded field
    constructor(
        seen: Int,
        geoNames: List<GeoNamesResponse>?,
        count: Int?,
        message: String?,
        persianMessage: String?,
        status: Int
    ) : this(
        kotlin.run {
            // Five bits are needed, 0x1f = 31. After that check, geoNames, message and
            // persianMessage pass !!, while count may stay null, because only its key is required,
            // not a value.
            if (31 != (seen and 0x1f)) throwMissingFieldException(seen, 31, CityResponseSerializer.descriptor)
            geoNames!!
        },
        count,
        message!!,
        persianMessage!!,
        status
    )

    companion object {
        // Slot 0 holds the list serializer that CityResponseSerializer reads back and casts. The
        // other slots are null and are not read by that serializer.
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(ListSerializer(GeoNamesResponseSerializer), null, null, null, null)
    }
}
