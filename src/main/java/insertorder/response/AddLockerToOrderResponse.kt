/*
 * Serializable locker-to-order result whose status field backs the inherited statusCode contract.
 */
package insertorder.response

import base.StatusResponse
import kotlinx.serialization.Serializable

@Serializable
data class AddLockerToOrderResponse(
    val message: String,
    val persianMessage: String,
    val status: Int
): StatusResponse() {
    override fun statusCode() = status
}
