// Stand-in for the courier's servers (see CourierServer.kt): the order-placing screens' endpoints,
// working on CourierData.address and answering in the app's response shapes.
package courier.server

import app.api.ApiConstants
import kotlinx.serialization.Serializable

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
    routes[ApiConstants.endpoint] = { body, _ -> insertSecondReceiver(requestJson.decodeFromString(body)) }
}

/**
 * Keeps the order's second receiver; an order id left empty is refused. "Myself" is the account
 * holder, named from the signed-in account's profile.
 */
private fun CourierServer.insertSecondReceiver(request: SecondReceiverRequest): CourierServer.Reply {
    val item = request.order
    if (item.id.isEmpty()) return envelopeReply(false, "سفارش یافت نشد")
    val self = data.tokenOwner(request.token)?.let { data.profile.profile(it) }
    val name = item.secondReceiverName ?: self?.let { listOfNotNull(it.name, it.lastName).joinToString(" ").ifBlank { it.cellNumber } }
    data.address.secondReceivers[item.id] = SecondReceiver(
        item.secondReceiverType, name, item.secondReceiverCellNumber ?: self?.cellNumber,
        item.secondReceiverDetail, item.secondReceiverLat, item.secondReceiverLon,
    )
    return envelopeReply(true, "")
}
