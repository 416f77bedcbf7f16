/*
 * Serializable wrapper holding only an id, used as the pickup field of PayOrderOnlineRequest.
 */
package order.request

import kotlinx.serialization.Serializable

@Serializable
data class PickuPayOrderOnlineRequest(
    val id:String,
)
