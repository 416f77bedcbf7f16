/*
 * Carries a message, a persianMessage text and an integer status, handled by
 * ChangeDestinationInsertOrderResponseSerializer; statusCode returns status unchanged.
 */
package changeDestination.response

import apimodel.BaseResponse as ApiResponse
import kotlinx.serialization.Serializable

@Serializable(with = ChangeDestinationInsertOrderResponseSerializer::class)
data class ChangeDestinationInsertOrderResponse (
    val message: String,
    val persianMessage: String,
    override val status: Int
): ApiResponse(){
    fun statusCode(): Int = status
}
