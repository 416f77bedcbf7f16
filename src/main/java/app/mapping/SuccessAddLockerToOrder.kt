/*
 * Effect carrying an AddLockerToOrderResponse, imported here under the alias LockerResponse.
 */
package app.mapping

import insertorder.response.AddLockerToOrderResponse as LockerResponse

data class SuccessAddLockerToOrder(
    val response: LockerResponse
) : Effect()
