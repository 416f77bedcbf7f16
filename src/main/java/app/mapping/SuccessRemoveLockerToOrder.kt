package app.mapping

import apimodel.LockerResponse

/**
 * Effect emitted after a locker was removed from the order, carrying the response.
 */
data class SuccessRemoveLockerToOrder(
    val response: LockerResponse
) : Effect()
