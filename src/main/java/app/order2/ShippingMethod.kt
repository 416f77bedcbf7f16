package app.order2

/**
 * One shipping method of the factor; the selected one (its id is the order's selected method id)
 * adds its price to the base cost. The price is the text the server sends.
 */
data class ShippingMethod(
    val id: String?,
    val price: String?
)
