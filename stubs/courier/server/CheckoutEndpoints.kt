// Stand-in for the courier's servers (see CourierServer.kt): the checkout's endpoints (lockers,
// discount, credit and order payment links, confirming an order, saving a contact or a favourite
// parcel, the draft's tariff and payment types), working on CourierData.checkout.
package courier.server

import app.http.request.ApiEndpoints
import app.http.request.Endpoints
import app.network.ApiUrls
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal fun CourierServer.checkoutRoutes() {
    routes[ApiUrls.GET_LOCKER] = { body, _ -> lockers(fields(body)) }
    routes[ApiUrls.ADD_LOCKER_TO_ORDER] = { body, _ -> addLocker(fields(body)) }
    routes[ApiUrls.REMOVE_LOCKER_FROM_ORDER] = { body, _ -> removeLocker(fields(body)) }
    routes[Endpoints.discountAmountUrl] = { body, _ -> discount(fields(body)) }
    routes[Endpoints.selriMexUrl] = { body, _ -> fields(body).let { creditRaised(it, paymentLink(it, "amount")) } }
    // The bank pays at once: the order's link places the account's last draft as confirm does.
    routes[ApiEndpoints.PAY_ORDER_ONLINE_URL] = { body, _ ->
        fields(body).let { request -> paymentLink(request, "pickupId").also { if ((it.body as? JsonObject)?.text("status") == "0") placeLastDraft(request) } }
    }
    routes[ApiUrls.CONFIRM_ORDER] = { body, _ -> confirm(fields(body)) }
    routes[ApiUrls.INSERT_CONTACT] = { body, _ -> insertContact(fields(body)) }
    routes[ApiUrls.INSERT_FAVOURITE_PARCELS] = { body, _ -> insertFavourite(fields(body)) }
    routes[ApiUrls.GET_TARIFF_PAYMENT_TYPE_VALUES] = { body, _ -> tariffValues(fields(body)) }
}

internal fun fields(body: String): JsonObject = requestJson.parseToJsonElement(body).jsonObject

internal fun JsonObject.text(key: String): String? = this[key]?.jsonPrimitive?.contentOrNull

/** BaseResponse's fields after the reply's own (the stand-in's endpoint files share it). */
internal fun reply(status: Int, persianMessage: String, build: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit = {}) =
    CourierServer.Reply(200, buildJsonObject {
        build()
        put("message", persianMessage)
        put("persianMessage", persianMessage)
        put("status", status)
    })

/** A refused token: status 401 and no body, as the servers answer an expired session. */
internal val unauthorized = CourierServer.Reply(401, JsonObject(emptyMap()))

private fun CourierServer.lockers(request: JsonObject): CourierServer.Reply {
    data.tokenOwner(request.text("token")) ?: return unauthorized
    val all = data.checkout.lockers.toList()
    return reply(0, "") {
        put("count", all.size.toString())
        put("lockers", buildJsonArray {
            all.forEach {
                add(buildJsonObject {
                    put("address", it.address); put("description", it.description); put("id", it.id)
                    put("lat", it.lat); put("lockerId", it.lockerId); put("lon", it.lon)
                })
            }
        })
    }
}

private fun CourierServer.addLocker(request: JsonObject): CourierServer.Reply {
    data.tokenOwner(request.text("token")) ?: return unauthorized
    val order = request["order"]?.jsonObject ?: return reply(1, "\u0633\u0641\u0627\u0631\u0634 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f")
    val lockerId = order.text("lockerId")
    if (data.checkout.lockers.none { it.id == lockerId }) return reply(1, "\u0644\u0627\u06a9\u0631 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f")
    data.checkout.orderLockers[order.text("id") ?: ""] = lockerId!!
    return reply(0, "")
}

private fun CourierServer.removeLocker(request: JsonObject): CourierServer.Reply {
    val removed = data.checkout.orderLockers.remove(request.text("orderId") ?: "")
    return if (removed == null) reply(1, "\u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0633\u0641\u0627\u0631\u0634 \u0644\u0627\u06a9\u0631\u06cc \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a") else reply(0, "")
}

private fun CourierServer.discount(request: JsonObject): CourierServer.Reply {
    data.tokenOwner(request.text("token")) ?: return unauthorized
    val value = data.checkout.discountCodes[request.text("discountCode")?.trim()]
        ?: return reply(1, "\u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a")
    return reply(0, "") { put("discountValue", value) }
}

/** The credit's and the order's bank link: the bank sends the payer back to the request's callBackUrlSuccess. */
private fun CourierServer.paymentLink(request: JsonObject, what: String): CourierServer.Reply {
    data.tokenOwner(request.text("token")) ?: return unauthorized
    val link = request.text("callBackUrlSuccess") ?: return reply(1, "\u0644\u06cc\u0646\u06a9 \u0628\u0627\u0632\u06af\u0634\u062a \u0627\u0631\u0633\u0627\u0644 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a")
    data.checkout.paymentLinks += "$what=${request.text(what)}"
    return reply(0, "") { put("bankUrl", link) }
}

private fun CourierServer.confirm(request: JsonObject): CourierServer.Reply {
    val owner = data.tokenOwner(request.text("token")) ?: return unauthorized
    if (request.text("payType").isNullOrEmpty()) return reply(1, "\u0646\u0648\u0639 \u067e\u0631\u062f\u0627\u062e\u062a \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f")
    val number = data.checkout.nextNumber.incrementAndGet().toString()
    data.checkout.confirmed += number
    placeLastDraft(request)
    return reply(0, "") {
        put("orderNumber", number)
        put("pickupTime", request.text("pickupId") ?: "")
        put("serial", "S$number")
    }
}

/** The account's last draft becomes one of its orders under way, under the draft's number, at the request's option. */
private fun CourierServer.placeLastDraft(request: JsonObject) {
    val owner = data.tokenOwner(request.text("token")) ?: return
    data.parcelList.drafts.values.filter { it.owner == owner }.maxByOrNull { it.id.toInt() }?.let { draft ->
        val option = draft.options.map { it.jsonObject }.let { options -> options.firstOrNull { it.text("id") == request["option"]?.jsonObject?.text("id") } ?: options.first() }
        val origin = data.sender.originCities.firstOrNull { it.first == draft.originCity }?.second ?: draft.originCity
        data.orders.place(draft.toOrder(option.text("finalAmount") ?: "0", origin, data.parcel))
    }
}

/** The confirmed draft as an order under way, with its cities, sender, receiver and parcels (named by their packing). */
private fun StandInDraft.toOrder(amount: String, originName: String, packings: ParcelData): StandInOrder {
    fun address(side: String) = StandInAddress(order.text("${side}Text") ?: "", order.text("${side}No") ?: "", order.text("${side}Unit") ?: "",
        order.text("${side}PostalCode") ?: "", lat = order.text("${side}Lat"), lon = order.text("${side}Lon"))
    val now = java.time.LocalDateTime.now()
    return StandInOrder(
        id = id, owner = owner, orderNumber = id, trackNumber = "TRK$id", final = false, state = "ثبت شده",
        originCityId = originCity, originCityDescription = originName,
        destinationCityId = destinationCity, destinationCityDescription = order.text("destinationCityDescription") ?: destinationCity,
        // Dated on the stand-in's (Persian) calendar, as its other orders are.
        registerDate = android.icu.text.SimpleDateFormat("yyyy/MM/dd", android.icu.util.ULocale("en@calendar=persian")).format(java.util.Date()), registerTime = now.toLocalTime().withNano(0).withSecond(0).toString(),
        senderName = order.text("senderName") ?: "", senderLastName = order.text("senderLastName") ?: "", senderCellNumber = order.text("senderCellNumber") ?: owner,
        receiverName = order.text("receiverName") ?: "", receiverLastName = order.text("receiverLastName") ?: "", receiverCellNumber = order.text("receiverCellNumber") ?: "",
        finalAmount = amount, origin = address("origin"), destination = address("destination"),
        parcels = parcels.map { it.jsonObject }.map {
            StandInParcel(packings.packingOf(it)?.caption ?: it.text("title") ?: "", it.text("parcelType") ?: "", it.text("count") ?: "1", it.text("weight") ?: "", it.text("value") ?: "")
        },
    )
}

private fun CourierServer.insertContact(request: JsonObject): CourierServer.Reply {
    val owner = data.tokenOwner(request.text("token")) ?: return unauthorized
    val contact = request["contact"]?.jsonObject ?: return reply(1, "\u0645\u062e\u0627\u0637\u0628 \u0627\u0631\u0633\u0627\u0644 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a")
    val name = contact.text("displayName") ?: ""
    data.checkout.contacts.getOrPut(owner) { java.util.Collections.synchronizedList(mutableListOf()) } += name
    // Listed as the contacts' reply names them: the address's detail and the city's name besides the id.
    val city = data.sender.originCities.firstOrNull { it.first == contact.text("cityId") }?.second
    val saved = JsonObject(contact + mapOf("id" to data.checkout.contacts[owner]!!.size.toString(), "textDetail" to contact.text("textDetails"), "cityName" to city)
        .mapValues { kotlinx.serialization.json.JsonPrimitive(it.value) })
    data.sender.contacts.getOrPut(owner) { java.util.Collections.synchronizedList(mutableListOf()) } += saved
    return reply(0, "") { put("contact", saved) }
}

private fun CourierServer.insertFavourite(request: JsonObject): CourierServer.Reply {
    val owner = data.tokenOwner(request.text("token")) ?: return unauthorized
    val almeLin = request["almeLin"]?.jsonObject ?: return reply(1, "\u0628\u0633\u062a\u0647 \u0627\u0631\u0633\u0627\u0644 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a")
    val name = almeLin.text("displayName") ?: ""
    data.checkout.favourites.getOrPut(owner) { java.util.Collections.synchronizedList(mutableListOf()) } += name
    data.parcel.saved.getOrPut(owner) { java.util.Collections.synchronizedList(mutableListOf()) } +=
        JsonObject(almeLin + ("id" to kotlinx.serialization.json.JsonPrimitive(data.checkout.favourites[owner]!!.size.toString())))
    return reply(0, "") {
        put("almeLin", buildJsonObject {
            put("displayName", name)
            put("id", (data.checkout.favourites[owner]!!.size).toString())
            put("parcels", almeLin["parcels"] ?: buildJsonArray { })
        })
    }
}

/** The draft's amounts per payment type: one price for every type, from the parcels' count. */
private fun CourierServer.tariffValues(request: JsonObject): CourierServer.Reply {
    data.tokenOwner(request.text("token")) ?: return unauthorized
    val order = request["order"]?.jsonObject
    val parcels = (order?.get("parcels") as? kotlinx.serialization.json.JsonArray)?.size ?: 0
    val amount = (50000 * parcels.coerceAtLeast(1)).toString()
    return reply(0, "") {
        put("creditOrderAmount", amount)
        put("linkOrderAmount", amount)
        put("onlineOrderAmount", amount)
        put("padOrderAmount", amount)
    }
}
