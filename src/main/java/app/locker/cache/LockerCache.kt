/*
 * Process-wide slots that stay null until a screen fills them; readers must treat null as not
 * loaded yet.
 */
package app.locker.cache

import app.location.CityResult
import app.order2.GetLockerResult
import serializers.single.BrancheResult

/** What the branches and lockers screen loaded, kept for the process (written from app/locker/ui's reads and writes). */
object LockerCache {
    var branches: List<BrancheResult>? = null
    var lockers: GetLockerResult? = null
    var city: CityResult? = null
}
