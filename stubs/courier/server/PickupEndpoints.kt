// Stand-in for the courier's servers (see CourierServer.kt): the order detail's pickup calls, the
// times on offer, the change of an order's pickup time and a late pickup's report (OrdersData).
package courier.server

import app.http.request.Endpoints
import app.network.ApiUrls
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

internal fun CourierServer.pickupRoutes() {
    routes[Endpoints.availablePickupUrl] = { body, _ -> pickups(fields(body)) }
    routes[ApiUrls.CHANGE_PICKUP] = { body, _ -> changePickup(fields(body)) }
    routes[ApiUrls.INSERT_DELAY_ORDER] = { body, _ -> insertDelay(fields(body)) }
}


/** GetAvailablePickupResponse: the days, each with its times. */
private fun CourierServer.pickups(request: JsonObject): CourierServer.Reply {
    data.tokenOwner(request.text("token")) ?: return unauthorized
    val days = synchronized(data.orders.pickupDays) { data.orders.pickupDays.toList() }
    return reply(0, "") {
        put("pickups", buildJsonArray {
            days.forEach { day ->
                add(buildJsonObject {
                    put("id", day.id); put("description", day.description)
                    put("times", buildJsonArray { day.times.forEach { t -> add(buildJsonObject { put("id", t.id); put("description", t.description) }) } })
                })
            }
        })
    }
}

/** ChangePickupRequest (orderId, pickupId, token) gives ChangePickupResponse. */
private fun CourierServer.changePickup(request: JsonObject): CourierServer.Reply {
    val account = data.tokenOwner(request.text("token")) ?: return unauthorized
    val refused = data.orders.changePickup(account, request.text("orderId").orEmpty(), request.text("pickupId").orEmpty())
    return reply(if (refused == null) 0 else 1, refused ?: "زمان جمع‌آوری تغییر کرد")
}

/** InsertDelayOrderModel (order.id, token) gives InsertDelayOrderResponse. */
private fun CourierServer.insertDelay(request: JsonObject): CourierServer.Reply {
    val account = data.tokenOwner(request.text("token")) ?: return unauthorized
    val orderId = request["order"]?.jsonObject?.text("id").orEmpty()
    val refused = data.orders.reportDelay(account, orderId)
    return reply(if (refused == null) 0 else 1, refused ?: "تاخیر ثبت شد")
}
