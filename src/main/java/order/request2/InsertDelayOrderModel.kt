package order.request2

import Wb.g_2

/**
 * Body of an insert-delay call: the order to delay plus token.
 */
@g_2
data class InsertDelayOrderModel(
    val order: Order,
    val token: String
)
