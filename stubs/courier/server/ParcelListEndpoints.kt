// Stand-in for the courier's servers (see CourierServer.kt): the order's parcel list endpoints (the
// order's inquiry, priced from its parcels, and inserting the order's draft), working on
// CourierData.parcelList.
package courier.server

import app.http.request.ApiEndpoints
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.time.LocalDateTime
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** One priced inquiry or inserted draft: its cities, its parcels as sent and the services offered. */
data class StandInDraft(val id: String, val owner: String, val originCity: String, val destinationCity: String, val parcels: JsonArray, val options: JsonArray,
                        /** The draft's order as sent (its sender, receiver and addresses). */
                        val order: JsonObject = JsonObject(emptyMap()))

class ParcelListData {
    /** Price per parcel and per kilogram, in toman. */
    var basePrice = 50000L
    var pricePerKilogram = 10000L
    /** The collection from the sender's door, on top of the service's price (tax 10%). */
    var pickupPrice = 20000L

    /** Inquiry or draft id to what it holds. */
    val inquiries = ConcurrentHashMap<String, StandInDraft>()
    val drafts = ConcurrentHashMap<String, StandInDraft>()

    val nextId = AtomicInteger(7000)
}

internal fun CourierServer.parcelListRoutes() {
    routes[ApiEndpoints.ORDER_INQUIRY_URL] = { body, _ -> inquiry(requestJson.parseToJsonElement(body).jsonObject) }
    routes[ApiEndpoints.INSERT_DRAFT_ORDER_URL] = { body, _ -> insertDraft(requestJson.parseToJsonElement(body).jsonObject) }
}

/**
 * Two services, express at one and a half times the normal price, each with the parcels' packing
 * (its cost a parcel of the count) on top; 10% tax on each.
 */
private fun ParcelListData.options(parcels: JsonArray, packings: ParcelData): JsonArray {
    val count = { parcel: JsonObject -> parcel.text("count")?.toLongOrNull() ?: 1L }
    val cost = parcels.sumOf { p ->
        val parcel = p.jsonObject
        val weight = parcel.text("weight")?.toDoubleOrNull() ?: 0.0
        count(parcel) * (basePrice + (weight * pricePerKilogram).toLong())
    }
    val packing = parcels.sumOf { p -> count(p.jsonObject) * (packings.packingOf(p.jsonObject)?.packageCost?.toLongOrNull() ?: 0L) }
    return buildJsonArray {
        listOf(Triple("1", "\u067e\u0633\u062a \u0633\u0641\u0627\u0631\u0634\u06cc", cost), Triple("2", "\u067e\u0633\u062a \u067e\u06cc\u0634\u062a\u0627\u0632", cost * 3 / 2)).forEach { (id, name, service) ->
            val shipping = service + packing
            add(buildJsonObject {
                put("id", id); put("serviceName", name); put("type", id)
                put("shippingCost", shipping.toString()); put("tax", (shipping / 10).toString())
                put("finalAmount", (shipping + shipping / 10).toString())
                put("delivereDate", LocalDateTime.now().plusDays(if (id == "2") 1 else 3).toLocalDate().toString())
                put("packageService", packing.toString()); put("specialService", "0"); put("cod", "0")
            })
        }
    }
}

private fun CourierServer.inquiry(request: JsonObject): CourierServer.Reply {
    val owner = data.tokenOwner(request.text("token")) ?: return unauthorized
    val order = request["order"]?.jsonObject ?: return reply(1, "\u0633\u0641\u0627\u0631\u0634 \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a")
    val parcels = order["parcels"]?.jsonArray ?: JsonArray(emptyList())
    if (parcels.isEmpty()) return reply(1, "\u062d\u062f\u0627\u0642\u0644 \u06cc\u06a9 \u0628\u0633\u062a\u0647 \u062b\u0628\u062a \u06a9\u0646\u06cc\u062f")
    val store = data.parcelList
    val inquiry = StandInDraft(store.nextId.incrementAndGet().toString(), owner, order.text("originCity") ?: "", order.text("destinationCity") ?: "", parcels, store.options(parcels, data.parcel))
    store.inquiries[inquiry.id] = inquiry
    val now = LocalDateTime.now()
    return reply(0, "") {
        put("order", buildJsonObject {
            put("id", inquiry.id); put("canceled", "0"); put("countryId", order.text("countryId") ?: "1")
            put("originCity", inquiry.originCity); put("originCityDescription", inquiry.originCity)
            put("destinationCity", inquiry.destinationCity); put("destinationCityDescription", inquiry.destinationCity)
            put("finalAmount", inquiry.options.first().jsonObject.text("finalAmount")); put("paidAmount", "0")
            put("hasCod", "0"); put("isFavourite", "0"); put("isLockerOrder", "0"); put("state", "0")
            put("options", inquiry.options); put("parcels", parcels)
            put("registerCellNumber", owner); put("registerName", ""); put("registerLastName", "")
            put("registerDate", now.toLocalDate().toString()); put("registerTime", now.toLocalTime().withNano(0).toString())
        })
    }
}

private fun CourierServer.insertDraft(request: JsonObject): CourierServer.Reply {
    val owner = data.tokenOwner(request.text("token")) ?: return unauthorized
    val order = request["order"]?.jsonObject ?: return reply(1, "\u0633\u0641\u0627\u0631\u0634 \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a")
    val parcels = order["parcels"]?.jsonArray ?: JsonArray(emptyList())
    if (parcels.isEmpty()) return reply(1, "\u062d\u062f\u0627\u0642\u0644 \u06cc\u06a9 \u0628\u0633\u062a\u0647 \u062b\u0628\u062a \u06a9\u0646\u06cc\u062f")
    val store = data.parcelList
    val draft = StandInDraft(store.nextId.incrementAndGet().toString(), owner, order.text("originCity") ?: "", order.text("destinationCity") ?: "", parcels, store.options(parcels, data.parcel), order)
    store.drafts[draft.id] = draft
    return reply(0, "") {
        put("order", buildJsonObject {
            // The draft's fields as sent, then what the server adds: its id, number, state and price.
            order.forEach { (key, value) -> if (key != "parcels") put(key, value) }
            put("id", draft.id); put("orderNumber", draft.id); put("state", "0"); put("isPaid", "0")
            put("finalAmount", draft.options.first().jsonObject.text("finalAmount"))
            put("options", draft.options); put("parcels", parcels)
            put("pickupOptions", buildJsonArray {
                add(buildJsonObject {
                    put("id", "1"); put("description", "\u062c\u0645\u0639\u200c\u0622\u0648\u0631\u06cc \u0627\u0632 \u0645\u0628\u062f\u0627")
                    put("basePrice", store.pickupPrice.toString()); put("itemPrice", store.pickupPrice.toString())
                    put("tax", (store.pickupPrice / 10).toString()); put("finalAmount", (store.pickupPrice * 11 / 10).toString())
                })
            })
        })
    }
}
