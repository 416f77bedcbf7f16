/*
 * Models one complaint, with its status history, for kotlinx.serialization; every field accepts
 * JSON null.
 */
package complaint.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name stays fixed whatever the Kotlin package.
 */
@Serializable
@SerialName("ir.bravifen.melmevik.data.model.complaint.response.ComplaintResponse")
data class ComplaintResponse(
    val complaintReason: String?,
    val complaintReasonId: String?,
    val contractNumber: String?,
    val description: String?,
    val id: String?,
    val statuses: List<ComplaintStatusResponse>?,
    val trackNumber: String?
)
