package insertorder.response

import kotlinx.serialization.Serializable

/**
 * Every price field is kept as a string and is never parsed here.
 */
@Serializable
data class PickupOptionsResponse(
  val id: String,
  val finalAmount: String,
  val basePrice: String,
  val itemPrice: String,
  val tax: String,
  val description: String

)
