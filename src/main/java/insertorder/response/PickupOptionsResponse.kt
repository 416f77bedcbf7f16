/*
 * Holds one pickup option: its id, four amount strings and a description, all required and
 * non-null.
 */
package insertorder.response

import kotlinx.serialization.Serializable

@Serializable
data class PickupOptionsResponse constructor(
    val id: String,
    val finalAmount: String,
    val basePrice: String,
    val itemPrice: String,
    val tax: String,
    val description: String,

)
