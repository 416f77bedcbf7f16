package changeDestination.response

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

/** The change-destination inquiry's reply: status 0 with the order, or the server's message. */
@Serializable
data class ChangeDestinationApiResponse(
    override val status: Int,
    val message: String,
    val persianMessage: String,
    val response: OrderChangeDestinationResponse? = null,
) : BaseResponse()
