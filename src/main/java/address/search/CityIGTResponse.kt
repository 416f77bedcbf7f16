/*
 * Models one city with its id, its province id and title, and its own title.
 * CityIGTResponseSerializer builds it through the checking constructor below.
 */
package address.search

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Serializable(with = CityIGTResponseSerializer::class)
data class CityIGTResponse(
    @SerialName("id")
    val id: Int,
    @SerialName("provinceId")
    val provinceId: Int,
    @SerialName("provinceTitle")
    val provinceTitle: String,
    @SerialName("title")
    val title: String
) {

    // Used by the serializer; seen has one bit set per decoded field
    constructor(seen: Int, id: Int, provinceId: Int, provinceTitle: String?, title: String?) : this(
        kotlin.run {
            // All four low bits must be set. With title missing, seen is 0b0111 = 7, not 15, so
            // this throws before the !! on the later arguments runs.
            if (15 != (seen and 0xf)) throwMissingFieldException(seen, 15, CityIGTResponseSerializer.descriptor)
            id
        },
        provinceId,
        provinceTitle!!,
        title!!
    )
}
