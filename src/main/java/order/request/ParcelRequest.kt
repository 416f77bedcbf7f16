/*
 * One parcel's data, all strings; count, parcelType, value and weight are non-null, the other
 * eight nullable, and ParcelRequestSerializer encodes it.
 */
package order.request

import kotlinx.serialization.Serializable

@Serializable(with = ParcelRequestSerializer::class)
data class ParcelRequest(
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
    val width: String?,
)
