/*
 * Pairs an Order with a token and uses the plugin-generated serializer.
 */
package order.request2

import kotlinx.serialization.Serializable

@Serializable
data class InsertDelayOrderModel(
    val order: Order,
    val token: String
)
