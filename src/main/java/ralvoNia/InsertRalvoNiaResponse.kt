package ralvoNia

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any key is absent, even though almeLin itself may be null.
 */
@Serializable(with = InsertRalvoNiaResponseSerializer::class)
data class InsertRalvoNiaResponse(
    val almeLin: AlmeLin?,
    val message: String,
    val persianMessage: String,
    override val status: Int
) : BaseResponse()
