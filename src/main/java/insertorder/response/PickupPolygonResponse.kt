/*
 * Serializable pickup polygon record holding every field as a string; only pickupServices and
 * unitId may be null.
 */
package insertorder.response

import kotlinx.serialization.Serializable

@Serializable
data class PickupPolygonResponse(
    val id: String,
    val isActive: String,
    val pickupServices: String?,
    val polygon: String,
    val polygonCode: String,
    val polygonName: String,
    val unit: String,
    val unitId: String?,
    val unitName: String
)
