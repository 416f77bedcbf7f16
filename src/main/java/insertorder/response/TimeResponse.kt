/*
 * Serializable id and description pair, nested in the times list of PickupResponse.
 */
package insertorder.response

import kotlinx.serialization.Serializable

@Serializable
data class TimeResponse(
  val description: String,
  val id: String
)
