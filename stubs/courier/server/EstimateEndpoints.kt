// Stand-in for the courier's servers (see CourierServer.kt): the tracking gateway's cost estimate
// (igtgatewayapi): its cities, its package and envelope types and the price of a parcel between two
// cities from the tariff in CourierData.estimate.
package courier.server

import app.network.ApiUrls
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt

/** A city of the gateway (CityIGTResponse) with its place, which the tariff's distance uses. */
data class IgtCity(val id: Int, val provinceId: Int, val provinceTitle: String, val title: String, val lat: Double, val lon: Double)

/** A package (group 1) or envelope (group 2) type (IgtPackageTypeResponse); sizes in cm, weights in kg. */
data class IgtPackageType(val id: Int, val title: String, val groupId: Int, val groupTitle: String, val width: Int, val height: Int, val length: Int, val maxWeight: Double)

class EstimateData {
    val cities = mutableListOf(
        IgtCity(1, 8, "تهران", "تهران", 35.6892, 51.3890),
        IgtCity(2, 5, "البرز", "کرج", 35.8400, 50.9391),
        IgtCity(3, 4, "اصفهان", "اصفهان", 32.6546, 51.6680),
        IgtCity(4, 11, "خراسان رضوی", "مشهد", 36.2605, 59.6168),
    )

    val packageTypes = mutableListOf(
        IgtPackageType(1, "کارتن سایز ۱", 1, "کارتن", 15, 10, 20, 5.0),
        IgtPackageType(2, "کارتن سایز ۳", 1, "کارتن", 30, 20, 40, 20.0),
        IgtPackageType(11, "پاکت A4", 2, "پاکت", 22, 1, 31, 1.0),
    )

    /** The tariff, in toman: the first kilogram, each further one, each 100 km and the value's insurance. */
    var basePrice = 40000L
    var pricePerKilogram = 15000L
    var pricePerHundredKm = 10000L
    var insuranceRate = 0.002
    var taxRate = 0.10
    /** Volumetric weight: width x height x length (cm) over this many cm³ per kg. */
    var volumetricDivisor = 5000.0

    /** One day within a city, else one more for each 500 km. */
    fun deliveryDays(a: IgtCity, b: IgtCity): Int = if (a == b) 1 else 1 + (distanceKm(a, b) / 500).toInt()

    /** Great-circle distance between two cities in km. */
    fun distanceKm(a: IgtCity, b: IgtCity): Double {
        val rad = PI / 180
        val h = sin((b.lat - a.lat) * rad / 2).let { it * it } +
            cos(a.lat * rad) * cos(b.lat * rad) * sin((b.lon - a.lon) * rad / 2).let { it * it }
        return 2 * 6371 * asin(sqrt(h))
    }
}

internal fun CourierServer.estimateRoutes() {
    val store = data.estimate
    routes[ApiUrls.GET_CITIES] = { _, _ ->
        envelopeReply(true, "", buildJsonArray {
            store.cities.forEach { c -> add(buildJsonObject { put("id", c.id); put("provinceId", c.provinceId); put("provinceTitle", c.provinceTitle); put("title", c.title) }) }
        })
    }
    // Pagination (pageSize, limit): the types in their order, one page.
    routes[ApiUrls.GET_PACKAGE_TYPES] = { body, _ ->
        val pageSize = fields(body.ifBlank { "{}" })["pageSize"]?.jsonPrimitive?.intOrNull ?: store.packageTypes.size
        envelopeReply(true, "", buildJsonArray {
            store.packageTypes.take(pageSize).forEachIndexed { i, t -> add(t.json(i + 1)) }
        })
    }
    routes[ApiUrls.COST_ESTIMATE] = { body, _ -> store.estimate(fields(body)) }
    routes[ApiUrls.GET_SERVICES_BETWEEN_CITIES] = { body, _ -> store.services(fields(body)) }
}

/** The services between two cities (GetSeriveceBeetweenCitiesResult): express in the tariff's days, the other a day more. */
private fun EstimateData.services(request: kotlinx.serialization.json.JsonObject): CourierServer.Reply {
    val source = cities.firstOrNull { it.id == request["sourceCityId"]?.jsonPrimitive?.int }
    val destination = cities.firstOrNull { it.id == request["destinationCityId"]?.jsonPrimitive?.int }
    if (source == null || destination == null) return envelopeReply(false, "شهر مبدا و مقصد را انتخاب کنید")
    val days = deliveryDays(source, destination)
    return envelopeReply(true, "", buildJsonObject {
        put("serviceList", buildJsonArray {
            listOf("پیشتاز" to days, "سفارشی" to days + 1).forEach { (kind, d) -> add(buildJsonObject { put("serviceKind", kind); put("deliveryDay", d) }) }
        })
        put("destCity", destination.title); put("sourceCity", source.title)
    })
}

private fun IgtPackageType.json(order: Int) = buildJsonObject {
    put("editable", false); put("id", id); put("order", order); put("title", title)
    put("packagingGroupId", groupId); put("packagingGroupTitle", groupTitle)
    put("width", width.toDouble()); put("height", height.toDouble()); put("length", length.toDouble())
    put("minWidth", 1.0); put("minHeight", 1.0); put("minLength", 1.0)
    put("maxWidth", width.toDouble()); put("maxHeight", height.toDouble()); put("maxLength", length.toDouble())
    put("minWeight", 0.1); put("maxWeight", maxWeight); put("minPrice", 10000.0); put("maxPrice", 500000000.0)
}

/**
 * CostEstimateRequest: the chargeable weight (the larger of the parcels' weight and their volume
 * over the divisor, whole kilograms up) and the distance give the shipping cost; the declared value
 * its insurance; tax on both.
 */
private fun EstimateData.estimate(request: kotlinx.serialization.json.JsonObject): CourierServer.Reply {
    val source = cities.firstOrNull { it.id == request["sourceCityId"]?.jsonPrimitive?.int }
        ?: return envelopeReply(false, "شهر مبدا نامعتبر است")
    val destination = cities.firstOrNull { it.id == request["destinationCityId"]?.jsonPrimitive?.int }
        ?: return envelopeReply(false, "شهر مقصد نامعتبر است")
    val parcels = request["parcelList"]?.jsonArray.orEmpty().map { it.jsonObject }
    var chargeable = 0.0
    for (p in parcels) {
        val weight = p.text("weight")?.toDoubleOrNull()
        if (weight == null || weight <= 0) return envelopeReply(false, "وزن مرسوله نامعتبر است")
        val volume = listOf("width", "height", "length").map { p[it]?.jsonPrimitive?.intOrNull ?: 0 }.fold(1.0) { a, b -> a * b }
        chargeable += max(weight, volume / volumetricDivisor)
    }
    if (parcels.isEmpty()) return envelopeReply(false, "مرسوله‌ای ثبت نشده است")
    val km = distanceKm(source, destination)
    val shipping = basePrice + (ceil(chargeable).toLong() - 1).coerceAtLeast(0) * pricePerKilogram + (km / 100).toLong() * pricePerHundredKm
    val insurance = ((request.text("parcelValue")?.toDoubleOrNull() ?: 0.0) * insuranceRate).toLong()
    val tax = ((shipping + insurance) * taxRate).toLong()
    val final = (shipping + insurance + tax).toDouble()
    val days = deliveryDays(source, destination)
    return envelopeReply(true, "", buildJsonObject {
        put("cashAmount", final); put("citiesDistinct", if (source == destination) 0 else 1); put("discount", 0.0)
        put("discountAmount", null as Double?); put("distanceDay", days); put("extraServiceAmount", 0.0); put("extraServices", null as String?)
        put("finalAmount", final); put("internalTime", "$days روز کاری"); put("onlineSales", final); put("packageService", 0.0)
        put("pathType", if (source == destination) 1 else 2); put("payInPlaceAmount", final); put("paymentKindCode", 1)
        put("pdAmount", 0.0); put("shippingCost", shipping.toDouble()); put("shippingService", shipping.toDouble())
        put("specialService", insurance.toDouble()); put("tax", tax.toDouble())
    })
}
