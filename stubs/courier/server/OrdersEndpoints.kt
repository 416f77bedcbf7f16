// Stand-in for the courier's servers (see CourierServer.kt): the order list's endpoints (ongoing and
// final orders, sent and received parcels), working on CourierData.orders with their filters applied.
package courier.server

import app.network.ApiUrls
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** FilterOrderListRequest: a null field does not narrow the list; orderNumber and the names come as "%text%" (SQL LIKE). */
@Serializable
class OrderListFilter(
    val destinationCityId: String? = null,
    val orderNumber: String? = null,
    val originCityId: String? = null,
    val registerDate: String? = null,
    val senderName: String? = null,
    val receiverName: String? = null,
)

/** OngoingOrderListRequest and FinalOrderListRequest. */
@Serializable
class OrderListRequest(val pl: Int = 10, val pn: String = "1", val filter: OrderListFilter, val token: String)

/** FilterListParcelModel: the cities, and the register dates from/to (yyyy/MM/dd, both ends kept). */
@Serializable
class ParcelListFilter(
    val destinationCityId: String? = null,
    val fromDate: String? = null,
    val originCityId: String? = null,
    val toDate: String? = null,
)

/** GetListParcelModel. */
@Serializable
class ParcelListRequest(val filter: ParcelListFilter, val pl: Int = 10, val pn: String, val token: String)

/** GetCancelReasonOrderBazarRequest and GetCancelOrderReasonsRequest. */
@Serializable
class CancelReasonsRequest(val token: String)

/** CancelReasonOrderBazarRequest and CancelOrderRequest. */
@Serializable
class CancelOrderRequest(val orderId: String, val reasonId: String, val token: String)

/** ListOrderBravifenBazarRequest (its filter, an empty object, is not read). */
@Serializable
class StoreOrderListRequest(val pl: Int = 10000, val pn: String = "1", val token: String)

/** GetReceivedContractPaymentLinkRequest: the contract's track number under the key "trackNumbe", as the app sends it. */
@Serializable
class PaymentLinkRequest(val trackNumbe: String, val token: String)

internal fun CourierServer.ordersRoutes() {
    routes[ApiUrls.GET_CANCEL_REASON_ORDER_BAZAR] = { body, _ -> cancelReasons(requestJson.decodeFromString(body)) }
    routes[ApiUrls.CANCEL_REASON_ORDER_BAZAR] = { body, _ -> cancelOrder(requestJson.decodeFromString(body)) }
    routes[ApiUrls.LIST_ORDER_BAZAR] = { body, _ -> storeOrders(requestJson.decodeFromString(body)) }
    // The order list's own cancel (GetCancelOrderReasonsRequest, CancelOrderRequest): the same requests and replies.
    routes[ApiUrls.GET_CANCEL_ORDER_REASONS] = { body, _ -> cancelReasons(requestJson.decodeFromString(body)) }
    routes[ApiUrls.CANCEL_ORDER] = { body, _ -> cancelOrder(requestJson.decodeFromString(body)) }
    routes[ApiUrls.GET_RECEIVED_CONTRACT_PAYMENT_LINK] = { body, _ -> paymentLink(requestJson.decodeFromString(body)) }
    routes[ApiUrls.GET_ONGOING_ORDER_LIST] = { body, _ -> orderList(requestJson.decodeFromString(body), final = false) }
    routes[ApiUrls.GET_FINAL_ORDER_LIST] = { body, _ -> orderList(requestJson.decodeFromString(body), final = true) }
    routes[ApiUrls.GET_LIST_SENT_PARCEL] = { body, _ -> parcelList(requestJson.decodeFromString(body), sent = true) }
    routes[ApiUrls.GET_LIST_RECEIVED_PARCEL] = { body, _ -> parcelList(requestJson.decodeFromString(body), sent = false) }
}

/** SQL LIKE: % is any text, _ any one character. */
private fun like(value: String, pattern: String): Boolean =
    Regex(pattern.split('%').joinToString(".*") { part -> part.split('_').joinToString(".") { Regex.escape(it) } })
        .matches(value)

private fun OrderListFilter.accepts(order: StandInOrder): Boolean =
    (destinationCityId == null || order.destinationCityId == destinationCityId) &&
        (originCityId == null || order.originCityId == originCityId) &&
        (registerDate == null || order.registerDate == registerDate) &&
        (orderNumber == null || like(order.orderNumber, orderNumber) || like(order.trackNumber, orderNumber)) &&
        (senderName == null || like("${order.senderName} ${order.senderLastName}", senderName)) &&
        (receiverName == null || like("${order.receiverName} ${order.receiverLastName}", receiverName))

private fun ParcelListFilter.accepts(order: StandInOrder): Boolean =
    (destinationCityId == null || order.destinationCityId == destinationCityId) &&
        (originCityId == null || order.originCityId == originCityId) &&
        (fromDate == null || order.registerDate >= fromDate) &&
        (toDate == null || order.registerDate <= toDate)

/** Page [pn] (from 1) of [pl] orders. */
private fun List<StandInOrder>.page(pl: Int, pn: String) = drop(((pn.toIntOrNull() ?: 1) - 1).coerceAtLeast(0) * pl).take(pl)

/** The list replies (FinalOrderListResponse and its kin): count, one page of orders, message, persianMessage, status. */
private fun listReply(found: List<StandInOrder>, pl: Int, pn: String): CourierServer.Reply {
    val page = found.page(pl, pn)
    return CourierServer.Reply(200, buildJsonObject {
        put("count", found.size.toString())
        put("orders", buildJsonArray { page.forEach { add(it.toJson()) } })
        put("message", "")
        put("persianMessage", "")
        put("status", 0)
    })
}

private fun CourierServer.orderList(request: OrderListRequest, final: Boolean): CourierServer.Reply {
    val account = data.tokenOwner(request.token) ?: return unauthorized
    val found = data.orders.ordersOf(account).filter { it.final == final && request.filter.accepts(it) }
    return listReply(found, request.pl, request.pn)
}

private fun CourierServer.parcelList(request: ParcelListRequest, sent: Boolean): CourierServer.Reply {
    val account = data.tokenOwner(request.token) ?: return unauthorized
    val parcels = if (sent) data.orders.sentBy(account) else data.orders.receivedBy(account)
    return listReply(parcels.filter { request.filter.accepts(it) }, request.pl, request.pn)
}

/** OrderListResponse's fields that the stand-in keeps; the others are left out (null). */
private fun StandInOrder.toJson(): JsonObject = buildJsonObject {
    put("id", id)
    put("orderNumber", orderNumber)
    put("trackNumber", trackNumber)
    put("state", state)
    put("canceled", canceled.toString())
    put("originCity", originCityId)
    put("originCityDescription", originCityDescription)
    put("destinationCity", destinationCityId)
    put("destinationCityDescription", destinationCityDescription)
    put("registerDate", registerDate)
    put("registerTime", registerTime)
    put("senderName", senderName)
    put("senderLastName", senderLastName)
    put("senderCellNumber", senderCellNumber)
    put("receiverName", receiverName)
    put("receiverLastName", receiverLastName)
    put("receiverCellNumber", receiverCellNumber)
    put("finalAmount", finalAmount)
    put("pickupDatePassed", pickupDatePassed)
    origin?.let { a -> put("originText", a.text); put("originNo", a.no); put("originUnit", a.unit); put("originPostalCode", a.postalCode); a.floor?.let { put("originFloor", it) }
        put("originLat", a.lat); put("originLon", a.lon) }
    destination?.let { a -> put("destinationText", a.text); put("destinationNo", a.no); put("destinationUnit", a.unit); put("destinationPostalCode", a.postalCode); a.floor?.let { put("destinationFloor", it) }
        put("destinationLat", a.lat); put("destinationLon", a.lon) }
    put("parcels", buildJsonArray {
        parcels.forEachIndexed { i, p ->
            add(buildJsonObject {
                put("id", "${id}-${i + 1}"); put("title", p.title); put("parcelType", p.parcelType); put("count", p.count)
                put("weight", p.weight); put("value", p.value)
            })
        }
    })
}

/** GetCancelReasonOrderBazarResponse: the reasons with message, persianMessage and status. */
private fun CourierServer.cancelReasons(request: CancelReasonsRequest): CourierServer.Reply {
    data.tokenOwner(request.token) ?: return unauthorized
    val reasons = synchronized(data.orders.cancelReasons) { data.orders.cancelReasons.toList() }
    return CourierServer.Reply(200, buildJsonObject {
        put("message", "")
        put("persianMessage", "")
        put("status", 0)
        put("cancelReasons", buildJsonArray {
            reasons.forEach { add(buildJsonObject { put("description", it.description); put("hasComment", it.hasComment); put("id", it.id) }) }
        })
    })
}

/**
 * ListOrderBazarResponse: one page of the store account's orders in OrderBazarResponse's
 * 27 keys; what the stand-in does not keep (carrier, region, unit, counts) goes as empty or "0".
 */
private fun CourierServer.storeOrders(request: StoreOrderListRequest): CourierServer.Reply {
    val account = data.tokenOwner(request.token) ?: return unauthorized
    val page = data.orders.ordersOf(account).page(request.pl, request.pn)
    return reply(0, "") {
        put("orders", buildJsonArray {
            page.forEach { order ->
                add(buildJsonObject {
                    put("accepted", "1"); put("accountCellNumber", account); put("accountName", "${order.senderName} ${order.senderLastName}")
                    put("canceled", if (order.canceled) "1" else "0"); put("carrierCellNumber", ""); put("carrierName", "")
                    put("orderNumber", order.orderNumber); put("contractNumber", order.trackNumber); put("colorCode", "")
                    put("contracted", "1"); put("cycleState", if (order.final) "1" else "0"); put("cycleStateText", order.state)
                    put("histories", buildJsonArray {}); put("id", order.id)
                    put("largeCount", "0"); put("mediumCount", "0"); put("smallCount", order.parcels.sumOf { it.count.toIntOrNull() ?: 0 }.toString())
                    put("originNo", order.origin?.no ?: ""); put("originRegionCode", ""); put("originRegionName", "")
                    put("originText", order.origin?.text ?: order.originCityDescription)
                    put("registerDate", order.registerDate); put("registerTime", order.registerTime); put("smsSent", "0")
                    put("state", order.state); put("unitCode", ""); put("unitName", "")
                })
            }
        })
    }
}

/** CancelReasonOrderBazarResponse: status 0, or 1 with the server's message. */
private fun CourierServer.cancelOrder(request: CancelOrderRequest): CourierServer.Reply {
    val account = data.tokenOwner(request.token) ?: return unauthorized
    val refused = data.orders.cancel(account, request.orderId, request.reasonId)
    return CourierServer.Reply(200, buildJsonObject {
        put("message", if (refused == null) "OK" else "Failed")
        put("persianMessage", refused ?: "سفارش لغو شد")
        put("status", if (refused == null) 0 else 1)
    })
}

/** GetReceivedContractPaymentLinkResponse: the link, or status 1 with the server's message. */
private fun CourierServer.paymentLink(request: PaymentLinkRequest): CourierServer.Reply {
    val account = data.tokenOwner(request.token) ?: return unauthorized
    val link = data.orders.receivedContractPaymentLink(account, request.trackNumbe)
    return reply(if (link == null) 1 else 0, if (link == null) "قراردادی برای پرداخت یافت نشد" else "") { put("link", link ?: "") }
}
