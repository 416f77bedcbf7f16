/*
 * Pickup area record with polygon data as a String; pickupServices and unitId may be null.
 */
package app.order2

data class PickupPolygonResult(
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
