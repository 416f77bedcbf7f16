/*
 * Holds one discount value as a nullable string, with no parsing or check of its format.
 */
package app.order2

data class CalculateDiscountAmountResult(
    val discountValue: String?
)
