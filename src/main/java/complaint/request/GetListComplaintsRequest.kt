/*
 * Serializable request for one page of complaints. The filter defaults to an empty FilterRequest
 * and the page length pl defaults to 10.
 */
package complaint.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ir.bravifen.melmevik.data.model.complaint.request.GetListComplaintsRequest")
data class GetListComplaintsRequest(
    val filter: FilterRequest = FilterRequest(),
    val pl: Int = 10,
    val pn: String,
    val token: String,
)
