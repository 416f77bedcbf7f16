/*
 * One step in a complaint's history: a required state title and an optional operation time.
 */
package complaint.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ir.bravifen.melmevik.data.model.complaint.response.ComplaintStatusResponse")
data class ComplaintStatusResponse(
    val stateTitle: String,
    val operationDateTime: String?
)
