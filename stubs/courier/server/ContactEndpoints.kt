// Stand-in for the courier's servers (see CourierServer.kt): the saved contacts' edit and delete
// and the contact forms' cities, on the contacts SenderData keeps (insert and list: CheckoutEndpoints,
// SenderEndpoints).
package courier.server

import app.http.request.Endpoints
import app.network.ApiUrls
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

internal fun CourierServer.contactRoutes() {
    routes[ApiUrls.UPDATE_CONTACT] = { body, _ -> updateContact(fields(body)) }
    routes[ApiUrls.DELETE_CONTACT] = { body, _ -> deleteContact(fields(body)) }
    // The new and edited contact's cities (CityResponse), with the session's token.
    routes[Endpoints.listingDetailUrl] = { body, _ ->
        if (data.tokenOwner(fields(body).text("token")) == null) unauthorized
        else reply(0, "") {
            put("count", data.sender.originCities.size)
            put("geoNames", buildJsonArray {
                data.sender.originCities.forEach { (id, name, point) ->
                    add(buildJsonObject {
                        put("id", id); put("description", name); put("isActive", "1"); put("lat", point.substringBefore(",")); put("lon", point.substringAfter(","))
                        put("parentId", null as String?); put("lockerSupport", "0"); put("supportFirstMile", "1"); put("type", "city")
                    })
                }
            })
        }
    }
}

/** The account's saved contact with the request's id is replaced by the request's fields. */
private fun CourierServer.updateContact(request: JsonObject): CourierServer.Reply {
    val owner = data.tokenOwner(request.text("token")) ?: return unauthorized
    val contact = request["contact"]?.jsonObject ?: return reply(1, "مخاطب ارسال نشده است")
    val saved = data.sender.contacts[owner] ?: return reply(1, "مخاطب یافت نشد")
    synchronized(saved) {
        val at = saved.indexOfFirst { it.text("id") == contact.text("id") }
        if (at < 0) return reply(1, "مخاطب یافت نشد")
        saved[at] = contact
    }
    return reply(0, "") { put("contact", contact) }
}

private fun CourierServer.deleteContact(request: JsonObject): CourierServer.Reply {
    val owner = data.tokenOwner(request.text("token")) ?: return unauthorized
    val id = request["contact"]?.jsonObject?.text("id")
    val removed = data.sender.contacts[owner]?.removeIf { it.text("id") == id } ?: false
    return if (removed) reply(0, "") else reply(1, "مخاطب یافت نشد")
}
