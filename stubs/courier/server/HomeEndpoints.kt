// Stand-in for the courier's servers (see CourierServer.kt): the home's endpoints (banners, the
// account's counts, the wheels of fortune and a wheel's use, the device's Firebase token), working
// on CourierData.home, .orders and .profile and answering in the app's response shapes
// (app/home/response).
package courier.server

import app.network.ApiUrls
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** SaveTokenFirebaseRequest: the session's token and the device's Firebase token. */
@Serializable
class FirebaseTokenRequest(val token: String = "", val tokenFirebase: String? = null)

/** UseWheelItemRequest: the wheel's id and the session's token. */
@Serializable
class UseWheelRequest(val id: String, val token: String = "")

internal fun CourierServer.homeRoutes() {
    routes[ApiUrls.GET_MAIN_BANNERS] = { _, _ -> banners(data.home.banners.filter { it.isMain }) }
    routes[ApiUrls.GET_ACTIVE_BANNERS] = { _, _ -> banners(data.home.banners.filter { it.isActive }) }
    // The counts are the token's account's: its orders not yet final (OrdersData) and its unread notifications (ProfileData).
    routes[ApiUrls.GET_COUNT_ONGOING_ORDERS] = { body, _ ->
        account(body)?.let { account ->
            val ongoing = data.orders.ordersOf(account).filter { !it.final }
            homeStatus(mapOf("count" to JsonPrimitive(ongoing.size.toString()), "orders" to JsonPrimitive(ongoing.joinToString(",") { it.orderNumber })))
        } ?: notSignedIn
    }
    routes[ApiUrls.GET_UNREAD_NOTIFICATIONS] = { body, _ ->
        account(body)?.let { account ->
            homeStatus(mapOf("count" to JsonPrimitive(data.profile.notificationsOf(account).count { !it.read }.toString())))
        } ?: notSignedIn
    }
    routes[ApiUrls.GET_WHEELS] = { body, _ -> account(body)?.let { wheels(data.home.wheelsFor(it)) } ?: notSignedIn }
    // The device's Firebase token, kept for the token's account (the last one sent); the app reads the reply as ApiModelResponse.
    routes[ApiUrls.SAVE_TOKEN_FIREBASE] = { body, _ ->
        val request = requestJson.decodeFromString<FirebaseTokenRequest>(body)
        val account = data.tokenOwner(request.token)
        when {
            account == null -> envelopeReply(false, "لطفا دوباره وارد شوید")
            request.tokenFirebase.isNullOrEmpty() -> envelopeReply(false, "توکن دستگاه ارسال نشده است")
            else -> { data.home.firebaseTokens[account] = request.tokenFirebase; envelopeReply(true, "", buildJsonObject {}) }
        }
    }
    routes[ApiUrls.USE_WHEEL_ITEM] = { body, _ ->
        val request = requestJson.decodeFromString<UseWheelRequest>(body)
        data.tokenOwner(request.token)?.let { account -> useWheel(account, request.id) } ?: notSignedIn
    }
}

/** The account of the body's token (ProfileInfoRequest). */
private fun CourierServer.account(body: String): String? = data.tokenOwner(requestJson.decodeFromString<ProfileTokenRequest>(body).token)

private val notSignedIn = baseReply(1, "لطفا دوباره وارد شوید")

/** GetWheelsResponse: each wheel with its items (FortuneWheelsResponse, ItemWheelResponse). */
private fun wheels(list: List<Wheel>) = homeStatus(
    mapOf("fortuneWheels" to buildJsonArray {
        list.forEach { wheel ->
            add(buildJsonObject {
                put("id", wheel.id.toString())
                put("title", wheel.title)
                put("items", buildJsonArray {
                    wheel.items.forEach { item -> add(buildJsonObject { put("id", item.id.toString()); put("title", item.title); put("color", item.color) }) }
                })
            })
        }
    })
)

/** WheelResponse: status 0 with the prize as title when the drawn item has one, else status 1 and the server's message. */
private fun CourierServer.useWheel(account: String, wheelId: String): CourierServer.Reply {
    val use = wheelId.toIntOrNull()?.let { data.home.use(account, it) }
        ?: return baseReply(1, "این گردونه برای شما فعال نیست", mapOf("title" to JsonNull))
    val prize = use.item.prize ?: return baseReply(1, "متاسفانه این بار برنده نشدید", mapOf("title" to JsonNull))
    return homeStatus(mapOf("title" to JsonPrimitive(prize)))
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
