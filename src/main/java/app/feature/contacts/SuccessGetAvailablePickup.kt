/*
 * View effect that carries a GetAvailablePickupResponse; it is internal, so only this module sees
 * it.
 */
package app.feature.contacts

import insertorder.response.GetAvailablePickupResponse

internal data class SuccessGetAvailablePickup(
    val response: GetAvailablePickupResponse
) : ViewEffect()
