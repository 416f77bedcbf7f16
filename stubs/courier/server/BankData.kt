// Stand-in for the courier's servers (see CourierServer.kt): the banks and each account's bank
// cards, in memory.
package courier.server

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** A bank a card can be added for; [mainSelectable] says whether its cards may be the main one (BankResponse.enable). */
data class BankEntry(val id: Int, val description: String, val mainSelectable: Boolean = true, val active: Boolean = true)

data class BankCard(val id: Int, val bankId: Int, val number: String, var main: Boolean)

class BankData {
    private val ids = AtomicInteger()

    val banks = CopyOnWriteArrayList<BankEntry>()

    /** Account to its cards, oldest first. */
    val cards = ConcurrentHashMap<String, MutableList<BankCard>>()

    fun addBank(description: String, mainSelectable: Boolean = true): BankEntry =
        BankEntry(ids.incrementAndGet(), description, mainSelectable).also { banks += it }

    fun cardsOf(owner: String): MutableList<BankCard> = cards.getOrPut(owner) { CopyOnWriteArrayList() }

    /**
     * Adds a card of a known, active bank: sixteen digits, not already on the account; the
     * account's first card is its main one. Gives the card, or the server's message.
     */
    fun addCard(owner: String, bankId: Int, number: String): Any {
        val bank = banks.firstOrNull { it.id == bankId && it.active } ?: return "بانک انتخاب شده معتبر نیست"
        if (number.length != 16 || !number.all { it.isDigit() }) return "شماره کارت معتبر نیست"
        val list = cardsOf(owner)
        if (list.any { it.number == number }) return "این کارت قبلا ثبت شده است"
        return BankCard(ids.incrementAndGet(), bank.id, number, main = list.isEmpty()).also { list += it }
    }

    /** Removes the account's card; if it was the main one, the oldest left becomes main. */
    fun deleteCard(owner: String, id: Int): Boolean {
        val list = cardsOf(owner)
        val card = list.firstOrNull { it.id == id } ?: return false
        list.remove(card)
        if (card.main) list.firstOrNull()?.main = true
        return true
    }

    /** Makes the account's card the main one, where its bank allows. Gives null, or the server's message. */
    fun setMain(owner: String, id: Int): String? {
        val list = cardsOf(owner)
        val card = list.firstOrNull { it.id == id } ?: return "کارت یافت نشد"
        if (banks.firstOrNull { it.id == card.bankId }?.mainSelectable != true) return "این بانک نمی\u200cتواند حساب اصلی باشد"
        list.forEach { it.main = it === card }
        return null
    }
}
