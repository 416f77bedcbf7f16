/*
 * Holds a document attached to a banner as four nullable strings.
 */
package app.home.response

import kotlinx.serialization.Serializable

@Serializable(with = DocumentResultSerializer::class)
data class DocumentResult(
    val content: String?,
    val fileName: String?,
    val fileType: String?,
    val id: String?
)
