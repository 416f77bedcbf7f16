/*
 * Declares a serializable value carrying one string id.
 */
package order.request

import kotlinx.serialization.Serializable

@Serializable
data class PickupOption(val id: String)
