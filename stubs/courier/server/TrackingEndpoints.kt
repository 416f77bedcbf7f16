// Stand-in for the courier's servers (see CourierServer.kt): the tracking gateway's contract
// tracking (igtgatewayapi), read from the orders in CourierData.orders.
package courier.server

import app.network.ApiUrls
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal fun CourierServer.trackingRoutes() {
    // TrackingOrderRequest: the track number (a contract's, as the gateway knows them).
    routes[ApiUrls.TRACKING_IGT] = { body, _ -> trackingIgt(requestJson.decodeFromString<TrackingOrderBody>(body).trackNumber.trim()) }
}

/** One step of a contract's way (TrackingIGTStateResponse). */
data class TrackingStep(val title: String, val city: String, val node: String, val time: String, val receiver: String? = null)

/**
 * The steps an order has made: none before it is collected or once cancelled; then its acceptance
 * and dispatch at the origin, and its delivery at the destination once final.
 */
fun StandInOrder.trackingSteps(): List<TrackingStep> {
    if (canceled || state == "ثبت شده") return emptyList()
    val time = "$registerDate $registerTime"
    val steps = mutableListOf(
        TrackingStep("پذیرش مرسوله", originCityDescription, "باجه $originCityDescription", time),
        TrackingStep("ارسال به شهر مقصد", originCityDescription, "مرکز مبادلات $originCityDescription", time),
    )
    if (final) steps += TrackingStep("تحویل به گیرنده", destinationCityDescription, "مرکز توزیع $destinationCityDescription", time, "$receiverName $receiverLastName")
    return steps
}

/** The status name the gateway gives: the order's own state before collection, then current, ended or cancelled. */
fun StandInOrder.trackingStatus(): String = when {
    canceled -> "لغو شده"
    final -> "خاتمه یافته"
    state == "ثبت شده" -> state
    else -> "جاری"
}

/** ApiModelResponse of TrackingIGTResponse: the contract under the track number, or an empty list. */
private fun CourierServer.trackingIgt(trackNumber: String): CourierServer.Reply {
    val orders = synchronized(data.orders.orders) { data.orders.orders.filter { it.trackNumber == trackNumber } }
    return envelopeReply(true, "", buildJsonArray { orders.forEach { add(it.trackingJson()) } })
}

private fun StandInOrder.trackingJson(): JsonObject = buildJsonObject {
    val amount = finalAmount.toDoubleOrNull() ?: 0.0
    put("barcode", id)
    put("barcodeStates", buildJsonArray {})
    put("cashAmount", 0.0)
    put("cityDistance", if (originCityId == destinationCityId) "درون شهری" else "برون شهری")
    put("cod", 0.0)
    put("contractCode", trackNumber)
    put("contractInternalTime", "$registerDate $registerTime")
    put("contractKindName", "پیشتاز")
    put("contractStatusName", trackingStatus())
    put("creatorUserFullName", "$senderName $senderLastName")
    put("discount", 0.0)
    put("dispatchCount", parcels.size)
    put("dispatchValue", parcels.sumOf { it.value.toDoubleOrNull() ?: 0.0 })
    put("distanceZone", "")
    put("finalAmount", amount)
    put("hasCOD", "0")
    put("hasCollectService", "1")
    put("onlineSales", amount)
    put("orderNo", orderNumber)
    put("packageService", 0.0)
    put("payInPlaceAmount", 0.0)
    put("paymentKindName", "آنلاین")
    put("receiverAddress", destination?.text ?: destinationCityDescription)
    put("receiverCityName", destinationCityDescription)
    put("receiverFullName", "$receiverName $receiverLastName")
    put("receiverIdentityCode", null as String?)
    put("receiverMobileNumber", receiverCellNumber)
    put("senderAddress", origin?.text ?: originCityDescription)
    put("senderBranch", "باجه $originCityDescription")
    put("senderCityName", originCityDescription)
    put("senderFullName", "$senderName $senderLastName")
    put("senderMobileNumber", senderCellNumber)
    put("senderPhoneNumber", null as String?)
    put("shippingCost", amount)
    put("specialService", 0.0)
    put("states", buildJsonArray {
        trackingSteps().forEachIndexed { index, step ->
            add(buildJsonObject {
                put("lockerAddress", "")
                put("lockerLocation", "")
                put("lockerName", null as String?)
                put("operationCityName", step.city)
                put("operationDateTime", step.time)
                put("operationNodeName", step.node)
                put("operationUserFullName", "")
                put("receiverName", step.receiver)
                put("stateNo", index + 1)
                put("stateTitle", step.title)
            })
        }
    })
    put("tax", 0.0)
    put("totalWeight", parcels.sumOf { it.weight.toDoubleOrNull() ?: 0.0 })
}
