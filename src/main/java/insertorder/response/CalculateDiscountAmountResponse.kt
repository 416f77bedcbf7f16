/*
 * Serializable discount calculation result whose status field answers statusCode; discountValue is
 * nullable, so it may be missing.
 */
package insertorder.response

import base.StatusResponse
import kotlinx.serialization.Serializable

@Serializable
data class CalculateDiscountAmountResponse(
    val discountValue: String?,
    val message: String,
    val persianMessage: String,
    val status: Int
): StatusResponse() {
    override fun statusCode() = status
}
