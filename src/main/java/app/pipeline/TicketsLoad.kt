package app.pipeline

import app.data.ticket.ResponseTicketResult
import app.data.ticket.TicketsResult
import app.http.request.ApiRequest
import app.network.ApiUrls
import app.request.GetTicketsRequest
import app.ticket.response.GetTicketsResponse
import io.ktor.client.call.body

/**
 * The account's tickets, as the server lists them; a status other than 0 fails with the server's
 * message.
 */
suspend fun CurrencyLoader.getTickets(): List<TicketsResult> {
    // The session's token lives in SessionHolder, which is not in the build yet.
    val response = ApiRequest(ApiUrls.GET_TICKETS, source.client, GetTicketsRequest(token = ""), null, 52)
        .post().body<GetTicketsResponse>()
    if (response.status != 0) throw IllegalStateException(response.persianMessage)
    return response.tickets.map { ticket ->
        TicketsResult(
            ticket.id, ticket.subject, ticket.registerDate, ticket.registerTime, ticket.description,
            ticket.orderNumber, ticket.ticketReasonId, ticket.ticketReasonDescription, ticket.accountName,
            ticket.accountLastName, ticket.accountCellNumber, ticket.state, ticket.stateText, ticket.fromDate,
            ticket.toDate, ticket.stateTitle,
            ticket.responses.mapTo(ArrayList()) {
                ResponseTicketResult(it.id, it.description, it.ticketId, it.stateTitle, it.registerDate, it.registerTime)
            },
        )
    }
}
