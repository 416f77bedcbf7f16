// Stand-in for the courier's servers (see CourierServer.kt): each account's credit (its payments)
// and return-cash requests, in memory.
package courier.server

import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** One change of an account's credit: a raise (increase) or a payment from it. */
data class CreditPayment(val id: Int, val increase: Boolean, val amount: Long, val description: String, val date: String, val orderNumber: String? = null)

/** A request to pay the account's credit back to its main bank card. */
data class ReturnCash(val id: Int, val description: String, val amount: Long, val cardNumber: String, val registerDate: String, var settled: Boolean = false)

class CreditData {
    private val ids = AtomicInteger()

    /** Account to its payments, oldest first; a new account starts with a raise and an order paid from it. */
    val payments = ConcurrentHashMap<String, MutableList<CreditPayment>>()

    val returnCashes = ConcurrentHashMap<String, MutableList<ReturnCash>>()

    private fun today() = LocalDate.now().toString()

    fun paymentsOf(account: String): MutableList<CreditPayment> = payments.getOrPut(account) {
        CopyOnWriteArrayList(listOf(
            CreditPayment(ids.incrementAndGet(), true, 200000, "افزایش اعتبار", "2026-11-02"),
            CreditPayment(ids.incrementAndGet(), false, 45000, "پرداخت سفارش", "2026-11-20", "MTPX0042"),
        ))
    }

    fun returnCashesOf(account: String): MutableList<ReturnCash> = returnCashes.getOrPut(account) { CopyOnWriteArrayList() }

    fun balance(account: String): Long = paymentsOf(account).sumOf { if (it.increase) it.amount else -it.amount }

    /** The bank's payment of [amount] raises the credit. */
    fun raise(account: String, amount: Long) {
        paymentsOf(account) += CreditPayment(ids.incrementAndGet(), true, amount, "افزایش اعتبار", today())
    }

    /**
     * Asks for the whole credit back to [cardNumber] (the account's main card): refused without a
     * card, while an earlier request is not settled, or with no credit. Gives the request, or the
     * server's message.
     */
    fun requestReturn(account: String, description: String, cardNumber: String?): Any {
        cardNumber ?: return "ابتدا کارت بانکی خود را ثبت کنید"
        val list = returnCashesOf(account)
        if (list.any { !it.settled }) return "درخواست قبلی شما هنوز تسویه نشده است"
        val amount = balance(account)
        if (amount <= 0) return "اعتبار شما برای بازگشت وجه کافی نیست"
        return ReturnCash(ids.incrementAndGet(), description, amount, cardNumber, today()).also { list += it }
    }
}
