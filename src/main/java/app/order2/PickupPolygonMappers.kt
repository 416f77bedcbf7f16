/*
 * Copies the server's collection-area replies into result objects, one per reply and in the same
 * order.
 */
package app.order2

import insertorder.response.PickupPolygonResponse

/** The collection areas the server sent, as the app's results: every field carried over unchanged. */
fun List<PickupPolygonResponse>.toPolygonResults(): ArrayList<PickupPolygonResult> = mapTo(ArrayList()) {
    // The arguments are positional, so they must stay in PickupPolygonResult's constructor order.
    PickupPolygonResult(it.id, it.isActive, it.pickupServices, it.polygon, it.polygonCode, it.polygonName, it.unit, it.unitId, it.unitName)
}
