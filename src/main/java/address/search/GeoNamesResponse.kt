/*
 * Models one place entry made of string fields, three of them nullable (lat, lon and parentId).
 * GeoNamesResponseSerializer builds it through the checking constructor below.
 */
package address.search

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Serializable(with = GeoNamesResponseSerializer::class)
data class GeoNamesResponse(
    @SerialName("description")
    val description: String,
    @SerialName("id")
    val id: String,
    @SerialName("isActive")
    val isActive: String,
    @SerialName("lat")
    val lat: String?,
    @SerialName("lon")
    val lon: String?,
    @SerialName("lockerSupport")
    val lockerSupport: String,
    @SerialName("parentId")
    val parentId: String?,
    @SerialName("supportFirstMile")
    val supportFirstMile: String,
    @SerialName("type")
    val type: String
) {

    // Used by the serializer; seen has one bit set per decoded field
    constructor(
        seen: Int,
        description: String?,
        id: String?,
        isActive: String?,
        lat: String?,
        lon: String?,
        lockerSupport: String?,
        parentId: String?,
        supportFirstMile: String?,
        type: String?
    ) : this(
        kotlin.run {
            // All nine bits are needed, 0x1ff = 511. Missing only lat gives 511 - 8 = 503, which
            // throws. After the check, the six non-null strings pass !!, while lat, lon and
            // parentId may be null because their keys were present with null values.
            if (511 != (seen and 0x1ff)) throwMissingFieldException(seen, 511, GeoNamesResponseSerializer.descriptor)
            description!!
        },
        id!!,
        isActive!!,
        lat,
        lon,
        lockerSupport!!,
        parentId,
        supportFirstMile!!,
        type!!
    )
}
