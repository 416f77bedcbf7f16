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

    fun addFaqTitle(description: String, isActive: Boolean = true): FaqTitle =
        FaqTitle(ids.incrementAndGet(), description, isActive).also { faqTitles += it }

    /** Page pn (from 1) of pl active titles, and how many active titles there are. */
    fun activeFaqTitles(pl: Int, pn: Int): Pair<List<FaqTitle>, Int> {
        val active = faqTitles.filter { it.isActive }
        return active.drop((pn - 1).coerceAtLeast(0) * pl).take(pl) to active.size
    }
}
