/*
 * Serializable entry pairing an id with a lockerId, nested inside InsertOrderToLockerRequest.
 */
package selectLocation.request

import kotlinx.serialization.Serializable

@Serializable
data class InsertOrderToLockerRequestItem(
    val id: String,
    val lockerId: String
) {
    companion object
}
