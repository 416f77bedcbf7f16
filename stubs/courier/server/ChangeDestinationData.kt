// Stand-in for the courier's servers (see CourierServer.kt): the change-destination job's data and
// endpoints (inquiry, insert, history, and the description of a point on the map), working on
// CourierData.changeDestination and answering in the app's response shapes.
package courier.server

import app.http.request.Endpoints
import app.network.ApiUrls
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** One order whose destination may be changed. */
class DestinationOrder(
    val id: String,
    val trackNumber: String,
    val receiverName: String,
    val receiverLastName: String,
    val receiverCellNumber: String,
    val destinationCity: String,
    val oldDestinationText: String,
    val oldDestinationLat: Double,
    val oldDestinationLon: Double,
    var validForChange: Boolean = true,
) {
    var destinationText: String? = null
    var destinationTextDetail: String? = null
    var destinationLat: Double? = null
    var destinationLon: Double? = null
}

/** One accepted change, as the history lists it. */
data class DestinationChange(val orderId: String, val text: String, val detail: String, val lat: Double, val lon: Double)

class ChangeDestinationData {
    val orders = ConcurrentHashMap<String, DestinationOrder>()
    val history = CopyOnWriteArrayList<DestinationChange>()

    init {
        add(DestinationOrder("5001", "TRK5001", "مریم", "احمدی", "09120000001", "تهران", "تهران، خیابان آزادی", 35.70, 51.33))
        add(DestinationOrder("5002", "TRK5002", "علی", "رضایی", "09120000002", "تهران", "تهران، میدان ونک", 35.75, 51.41))
        add(DestinationOrder("5003", "TRK5003", "سارا", "کریمی", "09120000003", "کرج", "کرج، گوهردشت", 35.83, 50.95, validForChange = false))
        add(DestinationOrder("5004", "TRK5004", "حسین", "موسوی", "09120000004", "تهران", "تهران، تجریش", 35.80, 51.43, validForChange = false))
        // Two orders whose destination was changed before: the account's change of destination list.
        changed(orders["TRK5003"]!!, "کرج، عظیمیه", "پلاک ۴", 35.84, 50.99)
        changed(orders["TRK5004"]!!, "تهران، زعفرانیه", "پلاک ۹", 35.81, 51.42)
    }

    private fun changed(order: DestinationOrder, text: String, detail: String, lat: Double, lon: Double) {
        order.destinationText = text
        order.destinationTextDetail = detail
        order.destinationLat = lat
        order.destinationLon = lon
        history += DestinationChange(order.id, text, detail, lat, lon)
    }

    fun add(order: DestinationOrder) {
        orders[order.trackNumber] = order
    }

    fun byId(id: String): DestinationOrder? = orders.values.firstOrNull { it.id == id }

    /** An order of the orders' data, taken in under its track number; one delivered or cancelled may not change. */
    fun adopt(order: StandInOrder): DestinationOrder = orders.getOrPut(order.trackNumber) {
        DestinationOrder(order.id, order.trackNumber, order.receiverName, order.receiverLastName, order.receiverCellNumber,
            order.destinationCityDescription, order.destination?.text ?: order.destinationCityDescription,
            order.destination?.lat?.toDouble() ?: 0.0, order.destination?.lon?.toDouble() ?: 0.0, validForChange = !order.final)
    }

    /** A point's description: the nearest order address within about a kilometre, else its coordinates. */
    fun describe(lat: Double, lon: Double): String =
        orders.values.firstOrNull { Math.abs(it.oldDestinationLat - lat) < 0.01 && Math.abs(it.oldDestinationLon - lon) < 0.01 }
            ?.oldDestinationText ?: "موقعیت %.5f، %.5f".format(lat, lon)
}

@Serializable
class InqueryRequest(val trackNumber: String, val token: String = "")

@Serializable
class InsertItem(val destinationLat: Double, val destinationLon: Double, val destinationText: String, val destinationTextDetail: String, val id: String)

@Serializable
class InsertRequest(val token: String = "", val order: InsertItem)

@Serializable
class HistoryRequest(val token: String = "", val pl: Int = 1000, val pn: String = "1")

@Serializable
class PointRequest(val lat: Double, val lon: Double, val token: String = "")

private fun statusReply(status: Int, message: String, build: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit = {}) =
    CourierServer.Reply(200, buildJsonObject {
        put("status", status)
        put("message", if (status == 0) "OK" else message)
        put("persianMessage", message)
        build()
    })

/** OrderChangeDestinationResponse, with the order's second receiver if one was saved. */
private fun DestinationOrder.toJson(second: SecondReceiver? = null): JsonObject = buildJsonObject {
    put("destinationCity", destinationCity)
    put("destinationCityCode", "1")
    put("destinationCityDescription", destinationCity)
    put("id", id)
    put("oldDestinationLat", oldDestinationLat.toString())
    put("oldDestinationLon", oldDestinationLon.toString())
    put("oldDestinationText", oldDestinationText)
    put("receiverCellNumber", receiverCellNumber)
    put("receiverLastName", receiverLastName)
    put("receiverName", receiverName)
    put("registerCellNumber", "09121111111")
    put("registerDate", "1405/09/22")
    put("registerLastName", "محمدی")
    put("registerName", "رضا")
    put("registerTime", "10:30")
    put("state", "در حال ارسال")
    put("destinationText", destinationText)
    put("trackNumber", trackNumber)
    put("validForInsertChangeDestination", validForChange)
    put("validForInsertSecondReceiver", true)
    put("destinationTextDetail", destinationTextDetail)
    put("destinationLat", destinationLat?.toString())
    put("destinationLon", destinationLon?.toString())
    put("secondReceiverType", second?.type)
    put("secondReceiverName", second?.name)
    put("secondReceiverCellNumber", second?.cellNumber)
    put("secondReceiverDetail", second?.detail)
    put("secondReceiverLat", second?.lat?.toString())
    put("secondReceiverLon", second?.lon?.toString())
}

internal fun CourierServer.changeDestinationRoutes() {
    val store = data.changeDestination
    routes[ApiUrls.CHANGE_DESTINATION_INQUERY] = { body, _ ->
        val number = requestJson.decodeFromString<InqueryRequest>(body).trackNumber.trim()
        val order = store.orders[number] ?: synchronized(data.orders.orders) { data.orders.orders.firstOrNull { it.trackNumber == number } }?.let(store::adopt)
        if (order == null) statusReply(1, "سفارشی با این کد رهگیری یافت نشد")
        else statusReply(0, "") { put("response", order.toJson()) }
    }
    routes[ApiUrls.CHANGE_DESTINATION_INSERT_ORDER] = { body, _ ->
        val item = requestJson.decodeFromString<InsertRequest>(body).order
        val order = store.byId(item.id)
        when {
            order == null -> statusReply(1, "سفارش یافت نشد")
            !order.validForChange -> statusReply(1, "تغییر مقصد برای این سفارش ممکن نیست")
            item.destinationText.isBlank() -> statusReply(1, "مقصد جدید را وارد کنید")
            else -> {
                order.destinationText = item.destinationText
                order.destinationTextDetail = item.destinationTextDetail
                order.destinationLat = item.destinationLat
                order.destinationLon = item.destinationLon
                order.validForChange = false
                store.history += DestinationChange(order.id, item.destinationText, item.destinationTextDetail, item.destinationLat, item.destinationLon)
                statusReply(0, "درخواست تغییر مقصد ثبت شد")
            }
        }
    }
    routes[ApiUrls.CHANGE_DESTINATION_HISTORY] = { body, _ ->
        val request = requestJson.decodeFromString<HistoryRequest>(body.ifBlank { "{}" })
        val page = request.pn.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val changed = store.history.mapNotNull { change -> store.byId(change.orderId) }.distinct()
        statusReply(0, "") {
            put("count", changed.size)
            put("response", buildJsonArray { changed.drop((page - 1) * request.pl).take(request.pl).forEach { add(it.toJson(data.address.secondReceivers[it.id])) } })
        }
    }
    routes[Endpoints.LAT_LONG_DESC] = { body, _ ->
        val point = requestJson.decodeFromString<PointRequest>(body)
        statusReply(0, "") { put("text", store.describe(point.lat, point.lon)) }
    }
}
