// Stand-in for the courier's servers (see CourierServer.kt): the checkout's data (lockers, discount
// codes, the lockers put on orders, saved contacts and favourite parcels, confirmed and paid orders).
package courier.server

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** A parcel locker an order can be delivered to (LockerResponse). */
data class StandInLocker(val id: String, val lockerId: String, val address: String, val description: String, val lat: String, val lon: String)

class CheckoutData {
    val lockers: MutableList<StandInLocker> = java.util.Collections.synchronizedList(
        mutableListOf(
            StandInLocker("1", "L-101", "\u062a\u0647\u0631\u0627\u0646\u060c \u062e\u06cc\u0627\u0628\u0627\u0646 \u0622\u0632\u0627\u062f\u06cc", "\u0627\u06cc\u0633\u062a\u06af\u0627\u0647 \u0622\u0632\u0627\u062f\u06cc", "35.7000", "51.3400"),
            StandInLocker("2", "L-102", "\u062a\u0647\u0631\u0627\u0646\u060c \u062e\u06cc\u0627\u0628\u0627\u0646 \u0648\u0644\u06cc\u0639\u0635\u0631", "\u0627\u06cc\u0633\u062a\u06af\u0627\u0647 \u0648\u0646\u06a9", "35.7570", "51.4100"),
        )
    )

    /** Discount code to the amount it takes off an order. */
    val discountCodes = ConcurrentHashMap(mapOf("OFF10" to "10000"))

    /** Order id to the locker put on it. */
    val orderLockers = ConcurrentHashMap<String, String>()

    /** Account to the display names of the contacts it saved. */
    val contacts = ConcurrentHashMap<String, MutableList<String>>()

    /** Account to the display names of the favourite parcels it saved. */
    val favourites = ConcurrentHashMap<String, MutableList<String>>()

    /** The payment links handed out, amount or pickup per link. */
    val paymentLinks: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** Order numbers of the confirmed orders, in order. */
    val confirmed: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    val nextNumber = AtomicInteger(1000)
}
