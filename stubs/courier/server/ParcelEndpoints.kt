// Stand-in for the courier's servers (see CourierServer.kt): the parcel screen's endpoints (packing
// types, weight and value limits, the saved parcels, deleting and editing one), working on CourierData.parcel.
package courier.server

import app.http.request.ApiEndpoints
import app.network.ApiUrls
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal fun CourierServer.parcelRoutes() {
    // Also the home's packaging page's call (Endpoints.reviewUrl).
    routes[ApiUrls.GET_PARCEL_PACKAGE_TYPES] = { body, _ -> packageTypes(parcelFields(body)) }
    routes[ApiUrls.GET_PACKAGE_VALIDATION] = { body, _ -> packageValidation(parcelFields(body)) }
    routes[ApiEndpoints.GET_PARCELS_URL] = { body, _ -> savedParcels(parcelFields(body)) }
    routes[ApiUrls.DELETE_FAVOURITE_PARCEL] = { body, _ -> deleteSavedParcel(parcelFields(body)) }
    routes[ApiUrls.UPDATE_FAVOURITE_PARCEL] = { body, _ -> updateSavedParcel(parcelFields(body)) }
}

private fun parcelFields(body: String): JsonObject = requestJson.parseToJsonElement(body).jsonObject

private fun JsonObject.token(): String? = this["token"]?.jsonPrimitive?.contentOrNull

/** BaseResponse's fields after the reply's own. */
private fun parcelReply(build: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit) =
    CourierServer.Reply(200, buildJsonObject {
        build()
        put("message", "")
        put("persianMessage", "")
        put("status", 0)
    })

private val parcelUnauthorized = CourierServer.Reply(401, JsonObject(emptyMap()))

private fun CourierServer.packageTypes(request: JsonObject): CourierServer.Reply {
    data.tokenOwner(request.token()) ?: return parcelUnauthorized
    val all = data.parcel.packageTypes.toList()
    return parcelReply {
        put("packageTypes", buildJsonArray {
            all.forEach {
                add(buildJsonObject {
                    put("caption", it.caption)
                    put("envelopSupport", it.envelopSupport)
                    put("id", it.id)
                    put("isDefault", if (it == all.first()) "1" else "0")
                    put("jetId", it.jetId)
                    put("lockerSupport", "0")
                    put("packageCost", it.packageCost)
                    put("packageSupport", it.packageSupport)
                    put("size", it.size)
                    put("text", it.size)
                })
            }
        })
    }
}

private fun CourierServer.packageValidation(request: JsonObject): CourierServer.Reply {
    data.tokenOwner(request.token()) ?: return parcelUnauthorized
    return parcelReply { data.parcel.limits.forEach { (key, value) -> put(key, value) } }
}

private fun CourierServer.savedParcels(request: JsonObject): CourierServer.Reply {
    val owner = data.tokenOwner(request.token()) ?: return parcelUnauthorized
    val saved = data.parcel.saved[owner]?.toList().orEmpty()
    return parcelReply { put("almeLins", buildJsonArray { saved.forEach { add(it) } }) }
}

/** Removes the account's saved parcel whose id the request's almeLin names (DeleteRalvoNiaRequest). */
private fun CourierServer.deleteSavedParcel(request: JsonObject): CourierServer.Reply {
    val owner = data.tokenOwner(request.token()) ?: return parcelUnauthorized
    val id = request["almeLin"]?.jsonObject?.get("id")?.jsonPrimitive?.contentOrNull
    val removed = data.parcel.saved[owner]?.removeIf { it["id"]?.jsonPrimitive?.contentOrNull == id } ?: false
    if (removed) return parcelReply { }
    return CourierServer.Reply(200, buildJsonObject {
        put("message", "")
        put("persianMessage", "\u0628\u0633\u062a\u0647 \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f")
        put("status", 1)
    })
}

/** Replaces the account's saved parcel whose id the request's almeLin names (UpdateFavParcelRequest) and replies with it. */
private fun CourierServer.updateSavedParcel(request: JsonObject): CourierServer.Reply {
    val owner = data.tokenOwner(request.token()) ?: return parcelUnauthorized
    val almeLin = request["almeLin"]?.jsonObject
    val id = almeLin?.get("id")?.jsonPrimitive?.contentOrNull
    val saved = data.parcel.saved[owner]
    val index = saved?.indexOfFirst { it["id"]?.jsonPrimitive?.contentOrNull == id } ?: -1
    if (almeLin == null || index < 0) return CourierServer.Reply(200, buildJsonObject {
        put("almeLin", kotlinx.serialization.json.JsonNull)
        put("message", "")
        put("persianMessage", "\u0628\u0633\u062a\u0647 \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f")
        put("status", 1)
    })
    val edited = JsonObject(almeLin + ("id" to kotlinx.serialization.json.JsonPrimitive(id)))
    saved!![index] = edited
    return parcelReply { put("almeLin", edited) }
}
