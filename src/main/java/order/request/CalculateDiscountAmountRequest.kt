/*
 * Serializable payload pairing a discount code with option ids and a token.
 */
package order.request

import kotlinx.serialization.Serializable

@Serializable
data class CalculateDiscountAmountRequest (
    val discountCode: String,
    val optionId: String,
    val pickupOptionId: String,
    val token: String
)
