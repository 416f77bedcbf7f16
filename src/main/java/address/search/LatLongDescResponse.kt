/*
 * Models a reply carrying a text, message and persianMessage, and a status that overrides
 * BaseResponse's. LatLongDescResponseSerializer builds it through the constructor below.
 */
package address.search

import apimodel.BaseResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Serializable(with = LatLongDescResponseSerializer::class)
data class LatLongDescResponse(
    @SerialName("message")
    val message: String,
    @SerialName("persianMessage")
    val persianMessage: String,
    @SerialName("status")
    override val status: Int,
    @SerialName("text")
    val text: String
) : BaseResponse() {

    // Used by the serializer; seen has one bit set per decoded field
    constructor(seen: Int, status: Int, message: String?, persianMessage: String?, text: String?) : this(
        kotlin.run {
            // Parameter order differs from the primary constructor: status is second here but
            // third there, so callers must pass it right after seen. Four bits, 15, are required.
            if (15 != (seen and 0xf)) throwMissingFieldException(seen, 15, LatLongDescResponseSerializer.descriptor)
            message!!
        },
        persianMessage!!,
        status,
        text!!
    )
}
