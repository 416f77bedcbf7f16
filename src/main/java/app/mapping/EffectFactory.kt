/*
 * Turns a network Resource into a UI Effect, and kind picks the call it belongs to: 0 reads a
 * GetAvailablePickupResponse, and any other value reads a GetTariffPaymentTypeValuesResponse.
 * Errors become an ErrorPage that carries the given event. Success checks the response status,
 * where 0 counts as success.
 */
package app.mapping

import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import functional.Producer
import insertorder.response.GetAvailablePickupResponse
import insertorder.response.GetTariffPaymentTypeValuesResponse
import mapper.PickupMapper
import app.mapping.Checkout2Events as Event

class EffectFactory(
    private val source: Resource,
    private val event: Event,
    private val kind: Int
) : Producer<Effect> {
    override fun invoke(): Effect {
        // Only 0 takes the pickup branch, so kind 1, 5 or -1 all take the tariff branch.
        if (kind == 0) {
            return when (source) {
                is CallError -> ErrorPage(
                    message = source.callErrors.message as String,
                    event = event
                )
                Loading -> ShowLoading
                is Success -> {
                    // The cast assumes the Success data matches kind, and a mismatched pairing
                    // throws ClassCastException.
                    val response = source.data as GetAvailablePickupResponse
                    if (response.status == 0) {
                        SuccessGetAvailablePickup(PickupMapper.map(response))
                    } else {
                        ErrorPage(response.persianMessage, event = event)
                    }
                }
            }

        } else {
            return when (source) {
                is CallError -> ErrorPage(
                    message = source.callErrors.message as String,
                    event = event
                )
                // In the tariff branch, Loading hides the spinner instead of showing it.
                Loading -> HideLoading
                is Success -> {
                    val response = source.data as GetTariffPaymentTypeValuesResponse
                    // A successful tariff call yields no data of its own and only ends the loading
                    // state.
                    if (response.status == 0) HideLoading
                    else ErrorPage(response.message, event = event)
                }

            }
        }
    }
}
