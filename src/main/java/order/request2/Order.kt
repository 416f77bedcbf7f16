package order.request2

import Wb.g_2

/**
 * Order reference sent inside an insert-delay request.
 */
@g_2
data class Order(
    val id: String
)
