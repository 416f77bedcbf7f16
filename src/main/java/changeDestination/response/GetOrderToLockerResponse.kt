package changeDestination.response

import apimodel.BaseResponse as ApiResponse
import kotlinx.serialization.Serializable

@Serializable(with = GetOrderToLockerResponseSerializer::class)
data class GetOrderToLockerResponse (
    val message: String,
    val persianMessage: String,
    val status: Int,
    val order: LockerOrder?
):ApiResponse(){
    /**
     * Exposes the decoded status as the response status code through ApiResponse.
     */
    override fun statusCode(): Int = status
}
