// Stand-in for the courier's servers (see CourierServer.kt): the support jobs' data, in memory.
package courier.server

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** One FAQ title the server holds. */
data class FaqTitle(val id: Int, val description: String, val isActive: Boolean)

class SupportData {
    private val ids = AtomicInteger()

    /** FAQ titles, in the order they were added. */
    val faqTitles = CopyOnWriteArrayList<FaqTitle>()

    fun addFaqTitle(description: String, isActive: Boolean = true): FaqTitle =
        FaqTitle(ids.incrementAndGet(), description, isActive).also { faqTitles += it }

    /** Page pn (from 1) of pl active titles, and how many active titles there are. */
    fun activeFaqTitles(pl: Int, pn: Int): Pair<List<FaqTitle>, Int> {
        val active = faqTitles.filter { it.isActive }
        return active.drop((pn - 1).coerceAtLeast(0) * pl).take(pl) to active.size
    }
}
