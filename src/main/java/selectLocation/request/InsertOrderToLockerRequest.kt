/*
 * Serializable request wrapping one InsertOrderToLockerRequestItem together with a token string.
 */
package selectLocation.request

import kotlinx.serialization.Serializable

@Serializable
data class InsertOrderToLockerRequest(
    val order: InsertOrderToLockerRequestItem,
    val token: String
) {
    companion object
}
