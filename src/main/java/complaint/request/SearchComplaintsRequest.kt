/*
 * Serializable request that looks up complaints by complaint number and carries the caller's
 * token.
 */
package complaint.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ir.bravifen.melmevik.data.model.complaint.request.SearchComplaintsRequest")
data class SearchComplaintsRequest(
    val complaintNumber: String,
    val token: String,
)
