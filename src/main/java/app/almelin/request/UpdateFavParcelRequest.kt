/*
 * Same shape as InsertRalvoNiaRequest, token plus a full AlmeLinRequest, under its own serial
 * name.
 */
package app.almelin.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ir.bravifen.melmevik.data.model.ralvoNia.request.UpdateFavParcelRequest")
data class UpdateFavParcelRequest(
    val almeLin: AlmeLinRequest,
    val token :String
)
