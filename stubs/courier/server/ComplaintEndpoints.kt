// Stand-in for the courier's servers (see CourierServer.kt): the complaint screen's endpoints
// (SupportScreen kind 0), working on CourierData.support and CourierData.orders.
package courier.server

import app.http.request.Endpoints
import app.network.ApiUrls
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** TrackingOrderRequest. */
@Serializable
class TrackingOrderBody(val trackNumber: String, val searchType: String, val token: String = "")

/** InsertComplaintRequest. */
@Serializable
class InsertComplaintBody(val complaintReasonId: String, val contractNumber: String, val description: String? = null, val token: String = "")

internal fun CourierServer.complaintRoutes() {
    routes[ApiUrls.GET_COMPLAINT_REASONS] = { _, _ -> complaintReasons() }
    routes[ApiUrls.TRACKING_ORDER] = { body, _ -> trackingOrder(requestJson.decodeFromString(body)) }
    routes[Endpoints.COMPLAINT] = { body, _ -> insertComplaint(requestJson.decodeFromString(body)) }
}

/** GetComplaintReasonsResponse: the parent reasons (ComplaintReasonResponse), each with its children. */
private fun CourierServer.complaintReasons(): CourierServer.Reply {
    val reasons = data.support.complaintReasons
    return baseReply(0, "", mapOf("complaintReasonDtos" to buildJsonArray {
        reasons.filter { it.parentId == null }.forEach { parent ->
            add(buildJsonObject {
                put("children", buildJsonArray {
                    reasons.filter { it.parentId == parent.id }.forEach { child ->
                        add(buildJsonObject {
                            put("children", null as String?)
                            put("description", child.description)
                            put("id", child.id.toString())
                        })
                    }
                })
                put("description", parent.description)
                put("id", parent.id.toString())
            })
        }
    }))
}

/** TrackingResultResponse: the order whose order number, track number or id (as barcode) is the text, or status 1. */
private fun CourierServer.trackingOrder(request: TrackingOrderBody): CourierServer.Reply {
    val text = request.trackNumber.trim()
    val order = synchronized(data.orders.orders) { data.orders.orders.toList() }.firstOrNull {
        when (request.searchType) {
            "ORDER_NUMBER" -> it.orderNumber == text
            "BARCODE" -> it.id == text
            else -> it.trackNumber == text
        }
    } ?: return baseReply(1, "سفارشی با این مشخصات یافت نشد")
    return baseReply(0, "", mapOf<String, JsonElement>("trackingResponse" to buildJsonObject {
        put("barcode", order.id)
        put("contractCode", order.trackNumber)
        put("dispatchCount", "1")
        put("finalAmount", order.finalAmount)
        put("hasCOD", "0")
        put("orderNo", order.orderNumber)
        put("paymentKindName", "")
        put("receiverCityName", order.destinationCityDescription)
        put("receiverFullName", "${order.receiverName} ${order.receiverLastName}")
        put("senderCityName", order.originCityDescription)
        put("senderFullName", "${order.senderName} ${order.senderLastName}")
        put("states", buildJsonArray {
            add(buildJsonObject {
                put("operationDateTime", "${order.registerDate} ${order.registerTime}")
                put("stateNo", "1")
                put("stateTitle", order.state)
            })
        })
        put("totalWeight", "")
    }))
}

/** InsertComplaintResponse: the complaint filed (ComplaintResponse), or status 1 for an unknown reason. */
private fun CourierServer.insertComplaint(request: InsertComplaintBody): CourierServer.Reply {
    val complaint = request.complaintReasonId.toIntOrNull()?.let {
        data.support.insertComplaint(it, request.contractNumber, request.description)
    } ?: return baseReply(1, "موضوع شکایت را انتخاب کنید")
    return baseReply(0, "شکایت شما ثبت شد", mapOf("complaint" to buildJsonObject {
        put("complaintReason", complaint.reason.description)
        put("complaintReasonId", complaint.reason.id.toString())
        put("contractNumber", complaint.contractNumber)
        put("description", complaint.description)
        put("id", complaint.id.toString())
        put("statuses", complaint.statuses.lastOrNull()?.stateTitle)
        put("trackNumber", complaint.trackNumber)
    }))
}
