/*
 * Serializable payload holding just the id of an entry to delete, nested inside
 * DeleteRalvoNiaRequest.
 */
package app.almelin.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ir.bravifen.melmevik.data.model.ralvoNia.request.AlmeLinDeleteRequest")
data class AlmeLinDeleteRequest(
    val id :String
)
