/*
 * Copies each server pickup day's description, id and times into checkout results in the same
 * order. Each day's times go into a new ArrayList of TimeResult.
 */
package mapper

import app.order2.AvailablePickupResult
import app.order2.PickupResult
import app.order2.TimeResult
import insertorder.response.GetAvailablePickupResponse

/** The server's pickup days as the checkout keeps them, each with its times (app.mapping.EffectFactory kind 0). */
object PickupMapper {
    fun map(response: GetAvailablePickupResponse) = AvailablePickupResult(
        response.pickups.map { day -> PickupResult(day.description, day.id, ArrayList(day.times.map { TimeResult(it.description, it.id) })) }
    )
}
