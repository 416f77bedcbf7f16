/*
 * Request body carrying only the token, with a fixed serial name set through @SerialName.
 */
package app.almelin.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ir.bravifen.melmevik.data.model.ralvoNia.request.GetRalvoNiaRequest")
data class GetRalvoNiaRequest(
    val token :String
)
