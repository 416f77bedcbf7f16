/*
 * Holds complaint fields such as reason, contract and track number, every one nullable.
 */
package complaint

data class InsertComplaintResult(
    val complaintReason: String?,
    val complaintReasonId: String?,
    val contractNumber: String?,
    val description: String?,
    val id: String?,
    val statuses: String?,
    val trackNumber: String?
)
