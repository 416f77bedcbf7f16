/*
 * Shipping option where amounts, costs and tax stay required strings, and only cod and serviceName
 * may be null.
 */
package app.order2

data class OptionResult(
    val cod: String?,
    val delivereDate: String,
    val finalAmount: String,
    val id: String,
    val packageService: String,
    val shippingCost: String,
    val specialService: String,
    val serviceName: String?,
    val tax: String,
    val type: String
)
