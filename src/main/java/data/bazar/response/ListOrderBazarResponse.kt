/*
 * Holds the order-list reply: two message texts, the status that BaseResponse requires, and the
 * orders. ListOrderBazarResponseSerializer reads and writes all four.
 */
package data.bazar.response

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

@Serializable(with = ListOrderBazarResponseSerializer::class)
data class ListOrderBazarResponse(
    val message: String,
    val persianMessage: String,
    override val status: Int,
    val orders: List<OrderBazarResponse>
) : BaseResponse() {
    // Text form carries the serial class name.
    override fun toString(): String =
        "ListOrderBravifenBazarResponse(message=$message, persianMessage=$persianMessage, status=$status, orders=$orders)"
}
