/*
 * Serializable shipping option with amounts kept as strings, where only cod and serviceName may be
 * null.
 */
package insertorder.response

import kotlinx.serialization.Serializable

@Serializable
data class OptionResponse(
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
