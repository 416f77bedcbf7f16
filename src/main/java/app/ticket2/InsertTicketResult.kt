/*
 * Result of inserting a ticket; every field is a non-null String except orderNumber, which may be
 * null.
 */
package app.ticket2

data class InsertTicketResult(
    val accountCellNumber: String,
    val accountLastName: String,
    val accountName: String,
    val description: String,
    val id: String,
    val orderNumber: String?,
    val state: String,
    val stateText: String,
    val ticketReasonDescription: String,
    val ticketReasonId: String,
    val persianMessage: String
)
