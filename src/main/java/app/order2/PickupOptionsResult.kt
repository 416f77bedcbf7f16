/*
 * Priced pickup option; every amount, including tax, is a String.
 */
package app.order2

data class PickupOptionsResult(
    val id: String,
    val finalAmount: String,
    val basePrice: String,
    val itemPrice: String,
    val tax: String,
    val description: String
)
