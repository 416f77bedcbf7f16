/*
 * Three suspending calls on CurrencyLoader, each through its source's client. Each puts the
 * session's access token in the body and sends the authorization header, reads the reply as JSON
 * into a response type, and maps it into the program's result types. Each throws
 * IllegalStateException with persianMessage when status is not 0, so a caller gets either a result
 * or an exception, never a failed reply.
 */
package app.pipeline

import app.data.ticket.ResponseTicketResult
import app.data.ticket.TicketsResult
import app.http.request.ApiRequest
import app.network.ApiUrls
import app.request.GetTicketsRequest
import app.session.SessionHolder
import app.ticket.request.GetTicketReasonRequest
import app.ticket.request.InsertTicketRequest
import app.ticket.request.TicketRequest
import app.ticket.response.GetTicketsResponse
import app.ticket2.GetTicketReasonResult
import app.ticket2.InsertTicketResult
import app.ticket2.TicketReasonResult
import app.ticket3.GetTicketReasonResponse
import app.ticket3.InsertTicketResponse
import io.ktor.client.call.body

/**
 * The account's tickets, as the server lists them; a status other than 0 fails with the server's
 * message.
 */
suspend fun CurrencyLoader.getTickets(): List<TicketsResult> {
    // post() sends the request and body() deserializes the reply; a transport or parsing failure
    // propagates from here before the status is checked.
    val response = ApiRequest(ApiUrls.GET_TICKETS, source.client, GetTicketsRequest(token = SessionHolder.accessToken),
        SessionHolder.authorizationHeader(), 52)
        .post().body<GetTicketsResponse>()
    if (response.status != 0) throw IllegalStateException(response.persianMessage)
    // One TicketsResult per ticket, in the server's order, each with its responses copied into an
    // ArrayList.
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

/** The reasons a ticket can be sent for; a status other than 0 fails with the server's message. */
suspend fun CurrencyLoader.getTicketReasons(): GetTicketReasonResult {
    val response = ApiRequest(ApiUrls.GET_TICKET_REASONS, source.client, GetTicketReasonRequest(token = SessionHolder.accessToken),
        SessionHolder.authorizationHeader(), 52)
        .post().body<GetTicketReasonResponse>()
    if (response.status != 0) throw IllegalStateException(response.persianMessage)
    // count is copied from the reply as given, not taken from the list's size.
    return GetTicketReasonResult(
        response.count,
        response.ticketReasons.mapTo(ArrayList()) { TicketReasonResult(it.description, it.hasOrderNumber, it.id, it.tickets) },
    )
}

/** Sends a new ticket; a status other than 0 fails with the server's message. */
suspend fun CurrencyLoader.insertTicket(ticket: TicketRequest): InsertTicketResult {
    // The caller's ticket is wrapped with the token, which is read from SessionHolder at call
    // time.
    val response = ApiRequest(ApiUrls.INSERT_TICKET, source.client, InsertTicketRequest(ticket, token = SessionHolder.accessToken),
        SessionHolder.authorizationHeader(), 52)
        .post().body<InsertTicketResponse>()
    if (response.status != 0) throw IllegalStateException(response.persianMessage)
    // run exposes the returned ticket's fields. The reply's persianMessage is also kept in the
    // result, so a success message reaches the caller.
    return response.ticket.run {
        InsertTicketResult(
            accountCellNumber, accountLastName, accountName, description, id, orderNumber, state, stateText,
            ticketReasonDescription, ticketReasonId, response.persianMessage,
        )
    }
}
