/*
 * Effect carrying a CalculateDiscountAmountResult as its single response field.
 */
package app.mapping

import app.order2.CalculateDiscountAmountResult

data class SuccessCalculateAmountDiscount(
    val response: CalculateDiscountAmountResult
) : Effect()
