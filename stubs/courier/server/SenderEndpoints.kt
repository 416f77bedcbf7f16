// Stand-in for the courier's servers (see CourierServer.kt): the order's first step, the sender —
// the origin cities, the account's saved contacts, the collection areas and the check of a point.
package courier.server

import app.http.request.ApiEndpoints
import app.http.request.Endpoints
import app.network.ApiUrls
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** An area parcels are collected from: its corners as "lon,lat,lon,lat,...". */
data class CollectionArea(val id: String, val name: String, val polygon: String)

class SenderData {
    /** The cities a parcel can be collected from (GeoNamesResponse): id, name and "lat,lon". */
    val originCities = mutableListOf(Triple("1", "تهران", "35.6892,51.3890"), Triple("2", "کرج", "35.8400,50.9391"))

    val areas = mutableListOf(CollectionArea("1", "تهران مرکزی", "51.20,35.60,51.60,35.60,51.60,35.80,51.20,35.80"))

    /** Account to the contacts it saved (ContactResponse's fields). */
    val contacts = ConcurrentHashMap<String, MutableList<JsonObject>>()

    /** Whether the point lies inside one of the areas (ray casting over each polygon). */
    fun collects(lat: Double, lon: Double): Boolean = areas.any { area ->
        val v = area.polygon.split(",").map { it.trim().toDouble() }.chunked(2)
        var inside = false
        var j = v.size - 1
        for (i in v.indices) {
            val (xi, yi) = v[i]
            val (xj, yj) = v[j]
            if ((yi > lat) != (yj > lat) && lon < (xj - xi) * (lat - yi) / (yj - yi) + xi) inside = !inside
            j = i
        }
        inside
    }
}

internal fun CourierServer.senderRoutes() {
    val store = data.sender
    // The sender form asks its origin cities with the session's token from this address.
    routes[Endpoints.photoUploadUrl] = { body, exchange ->
        if (owner(body, exchange) == null) unauthorized
        else reply(0, "") {
            put("count", store.originCities.size)
            put("geoNames", buildJsonArray {
                store.originCities.forEach { (id, name, point) ->
                    add(buildJsonObject {
                        put("id", id); put("description", name); put("isActive", "1"); put("lat", point.substringBefore(",")); put("lon", point.substringAfter(","))
                        put("parentId", null as String?); put("lockerSupport", "0"); put("supportFirstMile", "1"); put("type", "city")
                    })
                }
            })
        }
    }
    routes[ApiUrls.GET_CONTACTS] = { body, exchange ->
        val owner = owner(body, exchange)
        if (owner == null) unauthorized
        else reply(0, "") {
            val saved = store.contacts[owner].orEmpty().toList()
            put("count", saved.size.toString())
            put("contacts", buildJsonArray { saved.forEach { add(it) } })
        }
    }
    routes[ApiUrls.GET_TOTAL_POLYGON] = { body, exchange ->
        if (owner(body, exchange) == null) unauthorized
        else reply(0, "") {
            put("count", store.areas.size.toString())
            put("pickupPolygons", buildJsonArray {
                store.areas.forEach {
                    add(buildJsonObject {
                        put("id", it.id); put("isActive", "1"); put("polygon", it.polygon); put("polygonCode", it.id)
                        put("polygonName", it.name); put("unit", it.id); put("unitName", it.name)
                    })
                }
            })
        }
    }
    routes[ApiEndpoints.locationCheck] = { body, _ ->
        val point = fields(body)
        reply(0, "") { put("text", data.changeDestination.describe(point.text("lat")!!.toDouble(), point.text("lon")!!.toDouble())) }
    }
    routes[ApiEndpoints.locationSubmit] = { body, _ ->
        val point = fields(body)
        if (store.collects(point.text("lat")!!.toDouble(), point.text("lon")!!.toDouble())) reply(0, "")
        else reply(10, "موقعیت انتخاب شده خارج از محدوده جمع‌آوری است")
    }
}

/** The account of the request's token, or of its session header (the sender's requests send an empty token field). */
private fun CourierServer.owner(body: String, exchange: com.sun.net.httpserver.HttpExchange): String? =
    data.tokenOwner(fields(body).text("token")) ?: data.tokenOwner(exchange.requestHeaders.getFirst("Authorization"))
