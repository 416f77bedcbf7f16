/*
 * Declares checkout effects on the base Effect: two payload-free loading toggles, and
 * SuccessGetPaymentInfo, which carries the tariff and payment-type reply.
 */
package app.mapping

import insertorder.response.GetTariffPaymentTypeValuesResponse

/** The checkout's loading effects (EffectFactory: a pickup request started, a payment-type reply taken). */
object ShowLoading : Effect()

object HideLoading : Effect()

/** The draft's tariff and payment types, for the payment step (EffectHandler keeps them in the factor). */
data class SuccessGetPaymentInfo(
    val response: GetTariffPaymentTypeValuesResponse
) : Effect()
