/*
 * Serializable pickup option, identified by id, listing its TimeResponse entries in times.
 */
package insertorder.response

import kotlinx.serialization.Serializable

@Serializable
data class PickupResponse(
  val description: String,
  val id: String,
  val times: List<TimeResponse>
)
