// Stand-in for the courier's servers (see CourierServer.kt): the accounts' orders, kept in memory.
// Each account gets a few seeded orders the first time its lists are read or it places an order
// (place()); tests may add their own through add().
package courier.server

import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

/** One order as the servers keep it. owner is the account that placed it (its username). */
data class StandInOrder(
    val id: String,
    val owner: String,
    val orderNumber: String,
    val trackNumber: String,
    /** False while the order is on its way (the ongoing list), true once delivered or cancelled (the final list). */
    val final: Boolean,
    val state: String,
    val originCityId: String,
    val originCityDescription: String,
    val destinationCityId: String,
    val destinationCityDescription: String,
    /** yyyy/MM/dd, as the filter's dates are sent. */
    val registerDate: String,
    val registerTime: String,
    val senderName: String,
    val senderLastName: String,
    val senderCellNumber: String,
    val receiverName: String,
    val receiverLastName: String,
    val receiverCellNumber: String,
    val finalAmount: String,
    val canceled: Boolean = false,
    val origin: StandInAddress? = null,
    val destination: StandInAddress? = null,
    val parcels: List<StandInParcel> = emptyList(),
    /** "0" while the pickup date has not passed (its time may still change), "1" after. */
    val pickupDatePassed: String = "0",
    /** The pickup time (StandInPickupTime.id) the order was moved to, if it was. */
    val pickupId: String? = null,
    /** The locker (StandInLocker.id) the order was moved to, if it was. */
    val lockerId: String? = null,
)

/** A sender's or receiver's address (OrderListResponse's origin and destination fields). */
data class StandInAddress(val text: String, val no: String, val unit: String, val postalCode: String, val floor: String? = null,
                          val lat: String? = null, val lon: String? = null)

/** One parcel of an order (ParcelResponse): value in toman, weight in kilograms. */
data class StandInParcel(val title: String, val parcelType: String, val count: String, val weight: String, val value: String)

/** A reason an order can be cancelled for (CancelReasonResponse); hasComment is "1" when it asks for a text. */
data class CancelReason(val id: String, val description: String, val hasComment: String = "0")

/** A pickup day on offer (PickupResponse) with its times (TimeResponse); ids are numbers, as the app reads them. */
data class StandInPickupDay(val id: String, val description: String, val times: List<StandInPickupTime>)

data class StandInPickupTime(val id: String, val description: String)

class OrdersData {
    /** The pickup days and times the servers offer (api/Order/GetAvailablePickupTimes). */
    val pickupDays: MutableList<StandInPickupDay> = Collections.synchronizedList(mutableListOf(
        StandInPickupDay("1", "1405/09/25", listOf(StandInPickupTime("11", "09:00 - 12:00"), StandInPickupTime("12", "12:00 - 15:00"))),
        StandInPickupDay("2", "1405/09/26", listOf(StandInPickupTime("21", "09:00 - 12:00"), StandInPickupTime("22", "15:00 - 18:00"))),
    ))

    /** The ids of the orders whose pickup was reported late, in the order reported. */
    val delays: MutableList<String> = Collections.synchronizedList(mutableListOf())

    val orders: MutableList<StandInOrder> = Collections.synchronizedList(mutableListOf())

    /** The reasons the servers offer for cancelling an order. */
    val cancelReasons: MutableList<CancelReason> = Collections.synchronizedList(mutableListOf(
        CancelReason("1", "منصرف شدم"), CancelReason("2", "زمان جمع‌آوری مناسب نیست"), CancelReason("3", "سایر", "1"),
    ))

    /** Each cancelled order's id to the id of its reason. */
    val cancellations: MutableMap<String, String> = Collections.synchronizedMap(mutableMapOf())

    private val seeded: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    private val next = AtomicInteger(1000)

    fun add(order: StandInOrder) {
        orders += order
    }

    /** An order the account placed, after its seeded ones, so that it is listed first. */
    fun place(order: StandInOrder) {
        seed(order.owner)
        add(order)
    }

    /** A new order id and order number. */
    fun nextNumber(): Int = next.incrementAndGet()

    /** The account's orders, newest first; seeds the account's first orders on its first read. */
    fun ordersOf(account: String): List<StandInOrder> {
        seed(account)
        return snapshot().filter { it.owner == account }
    }

    /** Orders the account sends (it is the sender) and orders sent to it (it is the receiver). */
    fun sentBy(account: String): List<StandInOrder> {
        seed(account)
        return snapshot().filter { it.senderCellNumber == account }
    }

    fun receivedBy(account: String): List<StandInOrder> {
        seed(account)
        return snapshot().filter { it.receiverCellNumber == account }
    }

    /**
     * Cancels the account's order under way: it leaves the ongoing list for the final one. Gives the
     * server's message when the order is not the account's, is no longer under way or the reason is unknown.
     */
    fun cancel(account: String, orderId: String, reasonId: String): String? = synchronized(orders) {
        val index = orders.indexOfFirst { it.id == orderId && it.owner == account }
        when {
            index < 0 -> "سفارش یافت نشد"
            orders[index].final -> "این سفارش قابل لغو نیست"
            cancelReasons.none { it.id == reasonId } -> "دلیل لغو را انتخاب کنید"
            else -> {
                orders[index] = orders[index].copy(final = true, canceled = true, state = "لغو شده")
                cancellations[orderId] = reasonId
                null
            }
        }
    }

    /** Moves the account's order under way to a pickup time on offer; else the server's message. */
    fun changePickup(account: String, orderId: String, pickupId: String): String? = synchronized(orders) {
        val index = orders.indexOfFirst { it.id == orderId && it.owner == account }
        when {
            index < 0 -> "سفارش یافت نشد"
            orders[index].final || orders[index].pickupDatePassed != "0" -> "زمان جمع‌آوری این سفارش قابل تغییر نیست"
            pickupDays.none { day -> day.times.any { it.id == pickupId } } -> "زمان جمع‌آوری را انتخاب کنید"
            else -> {
                orders[index] = orders[index].copy(pickupId = pickupId)
                null
            }
        }
    }

    /** Records a late pickup of the account's order under way, once; else the server's message. */
    fun reportDelay(account: String, orderId: String): String? = synchronized(orders) {
        val order = orders.firstOrNull { it.id == orderId && it.owner == account }
        when {
            order == null -> "سفارش یافت نشد"
            order.final -> "این سفارش در جریان نیست"
            orderId in delays -> "تاخیر این سفارش قبلا ثبت شده است"
            else -> {
                delays += orderId
                null
            }
        }
    }

    /** Moves the account's order under way, not yet in a locker, to the locker; else the server's message. */
    fun moveToLocker(account: String, orderId: String, lockerId: String, lockers: List<StandInLocker>): String? = synchronized(orders) {
        val index = orders.indexOfFirst { it.id == orderId && it.owner == account }
        when {
            index < 0 -> "سفارش یافت نشد"
            orders[index].final || orders[index].lockerId != null -> "این سفارش قابل انتقال به لاکر نیست"
            lockers.none { it.id == lockerId } -> "لاکر یافت نشد"
            else -> {
                orders[index] = orders[index].copy(lockerId = lockerId)
                null
            }
        }
    }

    /** Each payment link issued for a received contract: its number in the link to its track number. */
    val paymentLinks: MutableMap<String, String> = Collections.synchronizedMap(mutableMapOf())

    /**
     * A payment link for a contract sent to the account (it is the receiver), still under way: a new
     * payment number each time. Null when the account receives no such contract.
     */
    fun receivedContractPaymentLink(account: String, trackNumber: String): String? {
        val order = receivedBy(account).firstOrNull { it.trackNumber == trackNumber && !it.final } ?: return null
        val payment = nextNumber().toString()
        paymentLinks[payment] = order.trackNumber
        return "https://pay.courier.example/received/$payment"
    }

    private fun snapshot(): List<StandInOrder> = synchronized(orders) { orders.toList() }.reversed()

    private fun seed(account: String) {
        if (!seeded.add(account)) return
        fun order(final: Boolean, state: String, origin: Pair<String, String>, destination: Pair<String, String>, date: String,
                  receiver: Triple<String, String, String>, amount: String, canceled: Boolean = false): StandInOrder {
            val number = nextNumber()
            return StandInOrder(
                id = number.toString(), owner = account, orderNumber = "ORD$number", trackNumber = "TRK$number",
                final = final, state = state,
                originCityId = origin.first, originCityDescription = origin.second,
                destinationCityId = destination.first, destinationCityDescription = destination.second,
                registerDate = date, registerTime = "10:30",
                senderName = "علی", senderLastName = "رضایی", senderCellNumber = account,
                receiverName = receiver.first, receiverLastName = receiver.second, receiverCellNumber = receiver.third,
                finalAmount = amount, canceled = canceled, pickupDatePassed = if (final) "1" else "0",
                origin = StandInAddress("${origin.second}، خیابان آزادی", "12", "3", "1234567890", lat = "35.70", lon = "51.40"),
                destination = StandInAddress("${destination.second}، خیابان امام", "40", "1", "7134567890", floor = "2", lat = "29.60", lon = "52.50"),
                parcels = listOf(StandInParcel("کتاب", "1", "1", "2", "500000"), StandInParcel("لباس", "1", "1", "1", "250000")),
            )
        }
        val tehran = "1" to "تهران"
        val shiraz = "2" to "شیراز"
        val tabriz = "3" to "تبریز"
        add(order(true, "تحویل شده", tehran, shiraz, "1405/08/02", Triple("مریم", "احمدی", "09120000001"), "180000"))
        add(order(true, "لغو شده", tehran, tabriz, "1405/08/15", Triple("حسن", "کریمی", "09120000002"), "0", canceled = true))
        add(order(false, "در حال ارسال", tehran, shiraz, "1405/09/10", Triple("سارا", "محمدی", "09120000003"), "210000"))
        add(order(false, "ثبت شده", shiraz, tehran, "1405/09/20", Triple("رضا", "نوری", "09120000004"), "150000"))
        // One order another account sends to this one: a parcel of the received tab.
        val number = nextNumber()
        add(StandInOrder(
            id = number.toString(), owner = "09129999999", orderNumber = "ORD$number", trackNumber = "TRK$number",
            final = false, state = "در حال ارسال",
            originCityId = tabriz.first, originCityDescription = tabriz.second,
            destinationCityId = tehran.first, destinationCityDescription = tehran.second,
            registerDate = "1405/09/18", registerTime = "09:15",
            senderName = "نرگس", senderLastName = "صادقی", senderCellNumber = "09129999999",
            receiverName = "علی", receiverLastName = "رضایی", receiverCellNumber = account,
            finalAmount = "95000",
        ))
    }
}
