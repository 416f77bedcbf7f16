/*
 * Declares a serializable request carrying one string orderId.
 */
package order.request

import kotlinx.serialization.Serializable

@Serializable
data class RemoveLockerFromOrderRequest(val orderId: String)
