/*
 * Cost estimate figures held as plain values, most as Double and the counts and codes as Int; only
 * discountAmount, extraServices and pathType may be null. CostEstimateResponseSerializer reads and
 * writes these fields by name.
 */
package app.costestimate

import kotlinx.serialization.Serializable

@Serializable
data class CostEstimateResponse(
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
