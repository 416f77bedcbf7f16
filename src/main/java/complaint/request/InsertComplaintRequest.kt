package complaint.request

import kotlinx.serialization.Serializable

/** A new complaint about the tracked order, under the chosen reason. */
@Serializable
data class InsertComplaintRequest(
    val complaintReasonId: String,
    val contractNumber: String,
    val description: String?,
    val token: String,
)
