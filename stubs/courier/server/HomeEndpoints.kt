// Stand-in for the courier's servers (see CourierServer.kt): the home's endpoints, working on
// CourierData.home and answering in the app's response shapes (app/home/response).
package courier.server

import app.network.ApiUrls
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal fun CourierServer.homeRoutes() {
    routes[ApiUrls.GET_MAIN_BANNERS] = { _, _ -> banners(data.home.banners.filter { it.isMain }) }
    routes[ApiUrls.GET_ACTIVE_BANNERS] = { _, _ -> banners(data.home.banners.filter { it.isActive }) }
    routes[ApiUrls.GET_COUNT_ONGOING_ORDERS] = { _, _ ->
        val ongoing = data.home.orders.filter { !it.delivered }
        homeStatus(mapOf("count" to JsonPrimitive(ongoing.size.toString()), "orders" to JsonPrimitive(ongoing.joinToString(",") { it.orderNumber })))
    }
    routes[ApiUrls.GET_UNREAD_NOTIFICATIONS] = { _, _ ->
        homeStatus(mapOf("count" to JsonPrimitive(data.home.notifications.count { !it.read }.toString())))
    }
}

/** BaseResponse's replies: the reply's own fields, message, persianMessage and status 0. */
private fun homeStatus(fields: Map<String, JsonElement>) =
    CourierServer.Reply(200, buildJsonObject {
        fields.forEach { (key, value) -> put(key, value) }
        put("message", "")
        put("persianMessage", "")
        put("status", 0)
    })

/** GetBannersResult: every BannerResult field, with the banners' count. */
private fun banners(list: List<Banner>) = homeStatus(
    mapOf(
        "banners" to buildJsonArray {
            list.forEach { banner ->
                add(buildJsonObject {
                    put("description", banner.description)
                    put("destinationCityDescription", banner.destinationCityDescription)
                    put("destinationCityId", JsonNull)
                    put("discountCode", banner.discountCode)
                    put("docId", JsonNull)
                    put("document", JsonNull)
                    put("fromDate", banner.fromDate)
                    put("id", banner.id.toString())
                    put("isActive", banner.isActive.toString())
                    put("originCityDescription", banner.originCityDescription)
                    put("originCityId", JsonNull)
                    put("toDate", banner.toDate)
                })
            }
        },
        "count" to JsonPrimitive(list.size.toString()),
    )
)
