// Stand-in for the courier's servers (see CourierServer.kt): the change of an order's destination to
// a locker, the order by its track number and its move (OrdersData, CheckoutData's lockers).
package courier.server

import app.network.ApiUrls
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

internal fun CourierServer.lockerMoveRoutes() {
    routes[ApiUrls.GET_ORDER_TO_LOCKER] = { body, _ -> orderToLocker(fields(body)) }
    routes[ApiUrls.INSERT_ORDER_TO_LOCKER] = { body, _ -> insertOrderToLocker(fields(body)) }
}


/** GetOrderToLockerRequest (trackNumber, token) gives GetOrderToLockerResponse: the account's order still under way, not in a locker. */
private fun CourierServer.orderToLocker(request: JsonObject): CourierServer.Reply {
    val account = data.tokenOwner(request.text("token")) ?: return unauthorized
    val order = data.orders.ordersOf(account).firstOrNull { it.trackNumber == request.text("trackNumber") }
        ?: return reply(1, "سفارش یافت نشد")
    if (order.final || order.lockerId != null) return reply(1, "این سفارش قابل انتقال به لاکر نیست")
    return reply(0, "") { put("order", order.lockerJson()) }
}

/** InsertOrderToLockerRequest (order: id, lockerId; token) gives InsertOrderToLockerResponse with the moved order. */
private fun CourierServer.insertOrderToLocker(request: JsonObject): CourierServer.Reply {
    val account = data.tokenOwner(request.text("token")) ?: return unauthorized
    val item = request["order"]?.jsonObject
    val orderId = item?.text("id").orEmpty()
    val lockers = synchronized(data.checkout.lockers) { data.checkout.lockers.toList() }
    data.orders.moveToLocker(account, orderId, item?.text("lockerId").orEmpty(), lockers)?.let { return reply(1, it) }
    val order = data.orders.ordersOf(account).first { it.id == orderId }
    return reply(0, "") { put("order", order.lockerJson(lockers.first { it.id == order.lockerId })) }
}

/** OrderToLockerResponse / InsertOrderToLockerResponseItem: the order with its locker's fields. */
private fun StandInOrder.lockerJson(locker: StandInLocker? = null) = buildJsonObject {
    put("destinationCity", destinationCityId); put("destinationCityDescription", destinationCityDescription)
    put("destinationText", destination?.text ?: ""); put("id", id)
    put("lockerAddress", locker?.address ?: ""); put("lockerId", locker?.id); put("lockerName", locker?.description ?: "")
    put("lockerOrderNumber", if (locker != null) "L$orderNumber" else ""); put("orderNumber", orderNumber)
    put("receiverCellNumber", receiverCellNumber); put("receiverLastName", receiverLastName); put("receiverName", receiverName)
    put("registerCellNumber", senderCellNumber); put("registerDate", registerDate); put("registerLastName", senderLastName)
    put("registerName", senderName); put("registerTime", registerTime); put("state", state); put("trackNumber", trackNumber)
    put("validForInsert", !final && lockerId == null)
}
