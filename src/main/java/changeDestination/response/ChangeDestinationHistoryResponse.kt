package changeDestination.response

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

/** The account's changed orders (ChangeDestinationHistoryRequest's reply). */
@Serializable
data class ChangeDestinationHistoryResponse(
    override val status: Int,
    val message: String,
    val persianMessage: String,
    val response: List<OrderChangeDestinationResponse> = emptyList(),
) : BaseResponse()
