/*
 * Pairs an inquiry item with a token and lets OrderInquiryRequestSerializer rebuild it through a
 * constructor that rejects input lacking either element.
 */
@file:OptIn(InternalSerializationApi::class)

package order.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = OrderInquiryRequestSerializer::class)
data class OrderInquiryRequest(
    val order: OrderInquiryRequestItem,
    val token: String,
) {
    /**
     * In seen1, bit 0 marks order and bit 1 marks token; mask 3 needs both, so for example seen1 =
     * 2 throws for the missing order.
     */
    constructor(
        seen1: Int,
        order: OrderInquiryRequestItem?,
        token: String?,
    ) : this(
        kotlin.run {
            // Both elements are required; fail before building the instance if one was not decoded.
            if (3 != (seen1 and 3)) {
                throwMissingFieldException(seen1, 3, OrderInquiryRequestSerializer.descriptor)
            }
            order!!
        },
        token!!,
    )
}
