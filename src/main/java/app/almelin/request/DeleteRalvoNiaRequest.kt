/*
 * Delete call body: the token sent together with an AlmeLinDeleteRequest naming the entry by id.
 */
package app.almelin.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ir.bravifen.melmevik.data.model.ralvoNia.request.DeleteRalvoNiaRequest")
data class DeleteRalvoNiaRequest(
    val almeLin: AlmeLinDeleteRequest,
    val token :String
)
