// Stand-in for the courier's servers (see CourierServer.kt): the support jobs' data, in memory.
package courier.server

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** One FAQ title the server holds. */
data class FaqTitle(val id: Int, val description: String, val isActive: Boolean)

/** A reason a ticket can be sent for; hasOrderNumber when the ticket names an order. */
data class TicketReason(val id: Int, val description: String, val hasOrderNumber: Boolean)

/** An answer to a ticket. */
data class TicketAnswer(val id: Int, val description: String, val registerDate: String, val registerTime: String)

/** A ticket as the server keeps it: its reason, text, state and answers. */
data class Ticket(
    val id: Int,
    val reason: TicketReason,
    val description: String,
    val orderNumber: String?,
    val registerDate: String,
    val registerTime: String,
    val state: String,
    val answers: MutableList<TicketAnswer> = CopyOnWriteArrayList(),
)

/** A reason a complaint can be filed for; a parent reason may have children, one of which is then chosen. */
data class ComplaintReason(val id: Int, val description: String, val parentId: Int?)

/** A state a complaint went through. */
data class ComplaintStatus(val stateTitle: String, val operationDateTime: String)

/** A complaint as the server keeps it: its tracking number, reason, the order's number and text. */
data class Complaint(
    val id: Int,
    val trackNumber: String,
    val reason: ComplaintReason,
    val contractNumber: String,
    val description: String?,
    val statuses: MutableList<ComplaintStatus> = CopyOnWriteArrayList(),
)

class SupportData {
    private val ids = AtomicInteger()

    /** FAQ titles, in the order they were added. */
    val faqTitles = CopyOnWriteArrayList<FaqTitle>()

    /** Ticket reasons, in the order they were added. */
    val ticketReasons = CopyOnWriteArrayList<TicketReason>()

    /** Tickets sent, oldest first. */
    val tickets = CopyOnWriteArrayList<Ticket>()

    fun addTicketReason(description: String, hasOrderNumber: Boolean = false): TicketReason =
        TicketReason(ids.incrementAndGet(), description, hasOrderNumber).also { ticketReasons += it }

    /** Files a new ticket (state REVIEWING) for the reason; null when no reason has that id. */
    fun insertTicket(reasonId: Int, description: String, orderNumber: String? = null): Ticket? {
        val reason = ticketReasons.firstOrNull { it.id == reasonId } ?: return null
        val now = java.time.LocalDateTime.now()
        return Ticket(ids.incrementAndGet(), reason, description, orderNumber, now.toLocalDate().toString(),
            now.toLocalTime().withNano(0).toString(), "REVIEWING").also { tickets += it }
    }

    /** Complaint reasons, parents and children, in the order they were added. */
    val complaintReasons = CopyOnWriteArrayList<ComplaintReason>()

    /** Complaints filed, oldest first. */
    val complaints = CopyOnWriteArrayList<Complaint>()

    fun addComplaintReason(description: String, parent: ComplaintReason? = null): ComplaintReason =
        ComplaintReason(ids.incrementAndGet(), description, parent?.id).also { complaintReasons += it }

    /**
     * Files a complaint about the order for the reason (a child reason, or a parent without
     * children), registered now; null when the reason is unknown or has children to choose from.
     */
    fun insertComplaint(reasonId: Int, contractNumber: String, description: String?): Complaint? {
        val reason = complaintReasons.firstOrNull { it.id == reasonId } ?: return null
        if (complaintReasons.any { it.parentId == reason.id }) return null
        val id = ids.incrementAndGet()
        return Complaint(id, (900000 + id).toString(), reason, contractNumber, description).also {
            it.statuses += ComplaintStatus("ثبت شکایت", java.time.LocalDateTime.now().withNano(0).toString())
            complaints += it
        }
    }

    /** Page pn (from 1) of pl complaints, newest first, and how many there are. */
    fun complaintsPage(pl: Int, pn: Int): Pair<List<Complaint>, Int> =
        complaints.reversed().drop((pn - 1).coerceAtLeast(0) * pl).take(pl) to complaints.size

    fun addFaqTitle(description: String, isActive: Boolean = true): FaqTitle =
        FaqTitle(ids.incrementAndGet(), description, isActive).also { faqTitles += it }

    /** Page pn (from 1) of pl active titles, and how many active titles there are. */
    fun activeFaqTitles(pl: Int, pn: Int): Pair<List<FaqTitle>, Int> {
        val active = faqTitles.filter { it.isActive }
        return active.drop((pn - 1).coerceAtLeast(0) * pl).take(pl) to active.size
    }
}
