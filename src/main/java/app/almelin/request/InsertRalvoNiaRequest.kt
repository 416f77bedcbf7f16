/*
 * Insert call body pairing the token with a full AlmeLinRequest, whose id may stay null.
 */
package app.almelin.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ir.bravifen.melmevik.data.model.ralvoNia.request.InsertRalvoNiaRequest")
data class InsertRalvoNiaRequest(
    val almeLin: AlmeLinRequest,
    val token :String
)
