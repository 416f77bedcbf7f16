package app.callbacks2

/** What the new-ticket form asks of its view model (TicketOnIntent). */
sealed class TicketIntent : StateBase() {
    /** Loads the reasons a ticket can be sent for. */
    object Load : TicketIntent()

    /** The reason picked in the subject box. */
    data class SubjectChanged(val subject: String) : TicketIntent()

    /** Sends the form as a new ticket. */
    object SendTicketReason : TicketIntent()
}
