/*
 * Request body wrapping a token and one ChangeDestinationInsertOrderRequestItem order.
 */
package app.changedestination.request

import kotlinx.serialization.Serializable

@Serializable
data class ChangeDestinationInsertOrderRequest(
    val token: String,
    val order: ChangeDestinationInsertOrderRequestItem
)
