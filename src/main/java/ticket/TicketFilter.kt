package ticket

import kotlinx.serialization.Serializable

/** The ticket list's filter; it has no fields, so it is sent as an empty object. */
@Serializable
object TicketFilter
