/*
 * Holds the figures of one cost estimate as immutable values, with no logic of its own; only
 * discountAmount and pathType may be null, and equality and copying come from the data class.
 */
package costEstimate

data class CostEstimateResult(
    val cashAmount: Double,
    val citiesDistinct: Int,
    val discount: Double,
    val discountAmount: Double?,
    val distanceDay: Int,
    val extraServiceAmount: Double,
    val extraServices: String?,
    val finalAmount: Double,
    val internalTime: String,
    val onlineSales: Double,
    val packageService: Double,
    val pathType: Int?,
    val payInPlaceAmount: Double,
    val paymentKindCode: Int,
    val pdAmount: Double,
    val shippingCost: Double,
    val shippingService: Double,
    val specialService: Double,
    val tax: Double
)
