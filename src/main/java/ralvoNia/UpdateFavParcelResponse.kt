package ralvoNia

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

/**
 * Every key must be present on decode, even when almeLin is null.
 */
@Serializable(with = UpdateFavParcelResponseSerializer::class)
data class UpdateFavParcelResponse(
    val almeLin: AlmeLin?,
    val message: String,
    val persianMessage: String,
    override val status: Int
) : BaseResponse()
