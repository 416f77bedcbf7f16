// Stand-in for the courier's servers (see CourierServer.kt): the order-placing screens' data, in
// memory.
package courier.server

import java.util.concurrent.ConcurrentHashMap

/** Who takes an order's parcel when its receiver is not there (InsertSecondReceiverOrderRequestItem). */
data class SecondReceiver(
    val type: String,
    val name: String?,
    val cellNumber: String?,
    val detail: String?,
    val lat: Double?,
    val lon: Double?,
)

class AddressData {
    /** Order id to the second receiver last saved for it. */
    val secondReceivers = ConcurrentHashMap<String, SecondReceiver>()
}
