package app.mapping

import apimodel.LockerResponse

/**
 * Effect emitted after a locker was added to the order, carrying the LockerResponse.
 */
data class SuccessAddLockerToOrder(
    val response: LockerResponse
) : Effect()
