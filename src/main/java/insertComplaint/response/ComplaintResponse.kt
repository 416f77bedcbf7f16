/*
 * Complaint record in which all seven fields are nullable strings, handled by
 * ComplaintResponseSerializer.
 */
package insertComplaint.response

import kotlinx.serialization.Serializable

@Serializable(with = ComplaintResponseSerializer::class)
data class ComplaintResponse(
    val complaintReason: String?,
    val complaintReasonId: String?,
    val contractNumber: String?,
    val description: String?,
    val id: String?,
    val statuses: String?,
    val trackNumber: String?
) {
}
