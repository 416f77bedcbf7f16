/*
 * Pairs a nullable string count with a list of pickup polygons, and nothing keeps the count equal
 * to the list size.
 */
package app.order2

data class GetTotalPolygonResult(
    val count: String?,
    val pickupPolygons: ArrayList<PickupPolygonResult>
)
