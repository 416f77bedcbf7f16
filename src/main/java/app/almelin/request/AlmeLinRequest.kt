/*
 * Serializable entry with a display name and parcels; id defaults to null, so input lacking it
 * still decodes.
 */
package app.almelin.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import order.request.ParcelRequest

@Serializable
@SerialName("ir.bravifen.melmevik.data.model.ralvoNia.request.AlmeLinRequest")
data class AlmeLinRequest(
    val displayName: String,
    val id: String? = null,
    val parcels: List<ParcelRequest>
)
