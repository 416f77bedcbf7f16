/*
 * Effect carrying a RemoveLockerFromOrderResponse; this LockerResponse alias names a different
 * type than the one in SuccessAddLockerToOrder.
 */
package app.mapping

import app.order2.RemoveLockerFromOrderResponse as LockerResponse

data class SuccessRemoveLockerToOrder(
    val response: LockerResponse
) : Effect()
