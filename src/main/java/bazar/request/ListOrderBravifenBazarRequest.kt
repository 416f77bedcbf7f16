/*
 * Serializable order list query where filter defaults to the TicketFilter object itself, pl to
 * 10000, and pn is a required string.
 */
package bazar.request

import kotlinx.serialization.Serializable
import ticket.TicketFilter

@Serializable
data class ListOrderBravifenBazarRequest(
    val filter: TicketFilter = TicketFilter,
    val pl: Int = 10000,
    val pn: String,
    val token: String
)
