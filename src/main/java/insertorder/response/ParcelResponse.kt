/*
 * Holds one parcel as strings. count, parcelType, value and weight are non-null; the other eight
 * fields may be null. ParcelResponseSerializer reads and writes it.
 */
package insertorder.response

import kotlinx.serialization.Serializable

@Serializable
data class ParcelResponse constructor(
    val count: String,
    val height: String?,
    val id: String?,
    val length: String?,
    val needPacking: String?,
    val packageJetDescription: String?,
    val packageJetId: String?,
    val parcelType: String,
    val title: String?,
    val value: String,
    val weight: String,
    val width: String?
)
