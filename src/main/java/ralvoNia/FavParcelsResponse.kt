package ralvoNia

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

/** The account's saved parcels (GetRalvoNiaRequest's reply). */
@Serializable
data class FavParcelsResponse(
    val almeLins: List<AlmeLin>,
    val message: String,
    val persianMessage: String,
    override val status: Int
) : BaseResponse()
