// Stand-in for the courier's servers (see CourierServer.kt): the support jobs' endpoints, working
// on CourierData.support and answering in the app's response shapes.
package courier.server

import app.network.ApiUrls
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Reads the app's request bodies; shared by the stand-in's endpoint files. */
internal val requestJson = Json { ignoreUnknownKeys = true }

/** ApiModelResponse: isSuccess, message, data. */
internal fun envelopeReply(isSuccess: Boolean, message: String, data: JsonElement = JsonNull) =
    CourierServer.Reply(200, buildJsonObject {
        put("isSuccess", isSuccess)
        put("message", message)
        put("data", data)
    })

/** GetFaqTitlesRequest. */
@Serializable
class FaqTitlesRequest(val pl: Int = 1000, val pn: Int = 1, val token: String)

/** GetTicketsRequest and GetTicketReasonRequest: a page and the session's token. */
@Serializable
class TicketPageRequest(val pl: Int = 1000, val pn: String = "1", val token: String)

@Serializable
class TicketBody(val description: String, val ticketReasonId: String)

/** InsertTicketRequest. */
@Serializable
class InsertTicketBody(val ticket: TicketBody, val token: String)

/** GetListComplaintsRequest: the filter (empty), a page and the session's token. */
@Serializable
class ComplaintsPageRequest(val pl: Int = 10, val pn: String, val token: String)

/** SearchComplaintsRequest. */
@Serializable
class SearchComplaintRequest(val complaintNumber: String, val token: String)

internal fun CourierServer.supportRoutes() {
    routes[ApiUrls.GET_LIST_COMPLAINTS] = { body, _ -> complaints(requestJson.decodeFromString(body)) }
    routes[ApiUrls.SEARCH_COMPLAINTS] = { body, _ -> searchComplaint(requestJson.decodeFromString(body)) }
    routes[ApiUrls.GET_FAQ_TITLES] = { body, _ -> faqTitles(requestJson.decodeFromString(body)) }
    routes[ApiUrls.GET_TICKETS] = { body, _ -> tickets(requestJson.decodeFromString(body)) }
    routes[ApiUrls.GET_TICKET_REASONS] = { body, _ -> ticketReasons(requestJson.decodeFromString(body)) }
    routes[ApiUrls.INSERT_TICKET] = { body, _ -> insertTicket(requestJson.decodeFromString(body)) }
}

/** BaseResponse's replies: message, persianMessage, status (0 is success), and the reply's own fields. */
internal fun baseReply(status: Int, persianMessage: String, fields: Map<String, JsonElement> = emptyMap()) =
    CourierServer.Reply(200, buildJsonObject {
        fields.forEach { (key, value) -> put(key, value) }
        put("message", persianMessage)
        put("persianMessage", persianMessage)
        put("status", status)
    })

/** GetTicketsResponse: the tickets (TicketsResponse, answers as ResponseTicketResponse), newest first. */
private fun CourierServer.tickets(request: TicketPageRequest): CourierServer.Reply {
    data.tokenOwner(request.token) ?: return unauthorized
    val page = data.support.tickets.reversed().drop(((request.pn.toIntOrNull() ?: 1) - 1).coerceAtLeast(0) * request.pl).take(request.pl)
    return baseReply(0, "", mapOf("tickets" to buildJsonArray {
        page.forEach { ticket ->
            add(buildJsonObject {
                put("id", ticket.id.toString())
                put("subject", ticket.reason.description)
                put("registerDate", ticket.registerDate)
                put("registerTime", ticket.registerTime)
                put("description", ticket.description)
                put("orderNumber", ticket.orderNumber)
                put("ticketReasonId", ticket.reason.id.toString())
                put("ticketReasonDescription", ticket.reason.description)
                put("accountName", "")
                put("accountLastName", "")
                put("accountCellNumber", "")
                put("state", ticket.state)
                put("stateText", ticketStateTitle(ticket.state))
                put("fromDate", JsonNull)
                put("toDate", JsonNull)
                put("stateTitle", ticketStateTitle(ticket.state))
                put("responses", buildJsonArray {
                    ticket.answers.forEach { answer ->
                        add(buildJsonObject {
                            put("id", answer.id.toString())
                            put("description", answer.description)
                            put("ticketId", ticket.id.toString())
                            put("stateTitle", ticketStateTitle(ticket.state))
                            put("registerDate", answer.registerDate)
                            put("registerTime", answer.registerTime)
                        })
                    }
                })
            })
        }
    }))
}

private fun ticketStateTitle(state: String) = if (state == "REVIEWING") "در حال بررسی" else "پاسخ داده شده"

/** GetTicketReasonResponse: count and the reasons (TicketReasonResponse). */
private fun CourierServer.ticketReasons(request: TicketPageRequest): CourierServer.Reply {
    data.tokenOwner(request.token) ?: return unauthorized
    val reasons = data.support.ticketReasons
    return baseReply(0, "", mapOf(
        "count" to JsonPrimitive(reasons.size.toString()),
        "ticketReasons" to buildJsonArray {
            reasons.drop(((request.pn.toIntOrNull() ?: 1) - 1).coerceAtLeast(0) * request.pl).take(request.pl).forEach { reason ->
                add(buildJsonObject {
                    put("description", reason.description)
                    put("hasOrderNumber", reason.hasOrderNumber.toString())
                    put("id", reason.id.toString())
                    put("tickets", JsonNull)
                })
            }
        },
    ))
}

/** InsertTicketResponse: the ticket filed (InsertTicketResponseTicket), or status 1 for an unknown reason or an empty text. */
private fun CourierServer.insertTicket(request: InsertTicketBody): CourierServer.Reply {
    data.tokenOwner(request.token) ?: return unauthorized
    // InsertTicketResponse always holds a ticket: a refusal's has empty fields.
    val noTicket = mapOf("ticket" to buildJsonObject {
        listOf("accountCellNumber", "accountLastName", "accountName", "description", "id", "state", "stateText",
            "ticketReasonDescription", "ticketReasonId").forEach { put(it, "") }
        put("orderNumber", JsonNull)
    })
    if (request.ticket.description.isBlank()) return baseReply(1, "متن درخواست را وارد کنید", noTicket)
    val ticket = request.ticket.ticketReasonId.toIntOrNull()?.let { data.support.insertTicket(it, request.ticket.description) }
        ?: return baseReply(1, "موضوع درخواست یافت نشد", noTicket)
    return baseReply(0, "درخواست شما ثبت شد", mapOf("ticket" to buildJsonObject {
        put("accountCellNumber", "")
        put("accountLastName", "")
        put("accountName", "")
        put("description", ticket.description)
        put("id", ticket.id.toString())
        put("orderNumber", ticket.orderNumber)
        put("state", ticket.state)
        put("stateText", ticketStateTitle(ticket.state))
        put("ticketReasonDescription", ticket.reason.description)
        put("ticketReasonId", ticket.reason.id.toString())
    }))
}

/** GetFaqTitlesResult: count and faqTitles (FaqTitleResult), every field a string. */
private fun CourierServer.faqTitles(request: FaqTitlesRequest): CourierServer.Reply {
    data.tokenOwner(request.token) ?: return unauthorized
    val (page, count) = data.support.activeFaqTitles(request.pl, request.pn)
    return envelopeReply(true, "", buildJsonObject {
        put("count", count.toString())
        put("faqTitles", buildJsonArray {
            page.forEach { title ->
                add(buildJsonObject {
                    put("description", title.description)
                    put("id", title.id.toString())
                    put("isActive", title.isActive.toString())
                })
            }
        })
    })
}

/** ComplaintResponse; a missing complaint has every field null. */
private fun complaintJson(complaint: Complaint?) = buildJsonObject {
    put("complaintReason", complaint?.reason?.description)
    put("complaintReasonId", complaint?.reason?.id?.toString())
    put("contractNumber", complaint?.contractNumber)
    put("description", complaint?.description)
    put("id", complaint?.id?.toString())
    put("statuses", complaint?.let {
        buildJsonArray {
            it.statuses.forEach { status ->
                add(buildJsonObject {
                    put("stateTitle", status.stateTitle)
                    put("operationDateTime", status.operationDateTime)
                })
            }
        }
    } ?: JsonNull)
    put("trackNumber", complaint?.trackNumber)
}

/** GetListComplaintsResponse: a page of complaints, newest first, and how many there are. */
private fun CourierServer.complaints(request: ComplaintsPageRequest): CourierServer.Reply {
    data.tokenOwner(request.token) ?: return unauthorized
    val (page, count) = data.support.complaintsPage(request.pl, request.pn.toIntOrNull() ?: 1)
    return baseReply(0, "", mapOf(
        "complaints" to buildJsonArray { page.forEach { add(complaintJson(it)) } },
        "count" to JsonPrimitive(count.toString()),
    ))
}

/** SearchComplaintsResponse: the complaint with that tracking number, or status 1 (and an empty complaint). */
private fun CourierServer.searchComplaint(request: SearchComplaintRequest): CourierServer.Reply {
    data.tokenOwner(request.token) ?: return unauthorized
    val complaint = data.support.complaints.firstOrNull { it.trackNumber == request.complaintNumber.trim() }
        ?: return baseReply(1, "شکایتی با این کد پیگیری یافت نشد", mapOf("complaint" to complaintJson(null)))
    return baseReply(0, "", mapOf("complaint" to complaintJson(complaint)))
}
