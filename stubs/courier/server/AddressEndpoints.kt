// Stand-in for the courier's servers (see CourierServer.kt): the order-placing screens' endpoints,
// working on CourierData.address and answering in the app's response shapes.
package courier.server

import app.api.ApiConstants
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

private val addressJson = Json { ignoreUnknownKeys = true }

/** ApiModelResponse: isSuccess, message, data. */
private fun addressEnvelope(isSuccess: Boolean, message: String, data: JsonElement = JsonNull) =
    CourierServer.Reply(200, buildJsonObject {
        put("isSuccess", isSuccess)
        put("message", message)
        put("data", data)
    })

/** InsertSecondReceiverOrderRequestItem. */
@Serializable
class SecondReceiverItem(
    val id: String,
    val secondReceiverLat: Double? = null,
    val secondReceiverLon: Double? = null,
    val secondReceiverName: String? = null,
    val secondReceiverDetail: String? = null,
    val secondReceiverCellNumber: String? = null,
    val secondReceiverType: String,
)

/** InsertSecondReceiverOrderRequest. */
@Serializable
class SecondReceiverRequest(val token: String, val order: SecondReceiverItem)

internal fun CourierServer.addressRoutes() {
    routes[ApiConstants.endpoint] = { body, _ -> insertSecondReceiver(addressJson.decodeFromString(body)) }
}

/** Keeps the order's second receiver; an order id left empty is refused. */
private fun CourierServer.insertSecondReceiver(request: SecondReceiverRequest): CourierServer.Reply {
    val item = request.order
    if (item.id.isEmpty()) return addressEnvelope(false, "سفارش یافت نشد")
    data.address.secondReceivers[item.id] = SecondReceiver(
        item.secondReceiverType, item.secondReceiverName, item.secondReceiverCellNumber,
        item.secondReceiverDetail, item.secondReceiverLat, item.secondReceiverLon,
    )
    return addressEnvelope(true, "")
}
