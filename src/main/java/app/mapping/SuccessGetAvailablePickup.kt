/*
 * Effect carrying an AvailablePickupResult, imported under the alias GetAvailablePickupResult.
 */
package app.mapping

import app.order2.AvailablePickupResult as GetAvailablePickupResult

data class SuccessGetAvailablePickup(
    val response: GetAvailablePickupResult
) : Effect()
