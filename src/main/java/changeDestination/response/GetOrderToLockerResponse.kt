/*
 * Carries message, persianMessage, status and a nullable LockerOrder; its @Serializable names no
 * custom serializer; statusCode returns status.
 */
package changeDestination.response

import apimodel.BaseResponse as ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class GetOrderToLockerResponse (
    val message: String,
    val persianMessage: String,
    override val status: Int,
    val order: LockerOrder?
):ApiResponse(){
    fun statusCode(): Int = status
}
