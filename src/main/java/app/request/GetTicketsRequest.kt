/*
 * Request body, serialized by kotlinx, holding a ticket filter, paging values and token; only
 * token lacks a default.
 */
package app.request

import kotlinx.serialization.Serializable
import ticket.TicketFilter

@Serializable
data class GetTicketsRequest(
    val filter: TicketFilter = TicketFilter,
    val pl: Int = 1000,//Page Length
    val pn: String = "1",//Page Number
    val token: String,
)
