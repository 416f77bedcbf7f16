/*
 * Holds a single required id string, encoded and decoded by OrderSerializer.
 */
package order.request2

import kotlinx.serialization.Serializable

@Serializable(with = OrderSerializer::class)
data class Order(
    val id: String
)
