package ralvoNia

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

/** The favourite's toggle reply (ResultMapper's last kind): its status and message. */
@Serializable
data class FavouriteResponse(
    val message: String,
    override val status: Int
) : BaseResponse()
