package app.order2

/**
 * One base shipping cost of the factor; the discount sheet charges the first one. The price is the
 * text the server sends (digits, maybe grouped).
 */
data class ShippingCost(
    val price: String?
)
