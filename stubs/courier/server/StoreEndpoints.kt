// Stand-in for the courier's servers (see CourierServer.kt): the store sign-up's endpoints (a
// city's regions, the sign-up), working on CourierData.store and the account's profile, and
// answering in the app's response shapes (data/bazar/response).
package courier.server

import app.http.request.Endpoints
import app.network.ApiUrls
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/** A region of a city the store's parcels are collected in, and its carrier. */
data class StoreRegion(val id: Int, val cityId: String, val cityName: String, val name: String, val active: Boolean = true)

/** A store's sign-up: its region, address and plaque. */
data class StoreSignUp(val regionId: Int, val address: String, val addressNo: String)

class StoreData {
    val regions = CopyOnWriteArrayList(listOf(
        StoreRegion(1, "2", "تهران", "منطقه ۱"),
        StoreRegion(2, "2", "تهران", "منطقه ۶"),
        StoreRegion(3, "10000470", "شیراز", "منطقه ۲"),
    ))

    /** Account to its sign-up. */
    val signUps = ConcurrentHashMap<String, StoreSignUp>()
}

internal fun CourierServer.storeRoutes() {
    routes[ApiUrls.GET_BAZAR_REGIONS] = { body, exchange -> regions(fields(body), exchange.requestHeaders.getFirst("Authorization")) }
    routes[Endpoints.listingSubmitUrl] = { body, exchange -> signUp(fields(body), exchange.requestHeaders.getFirst("Authorization")) }
}

/** GetBazarRegionsResponse: the city's active regions. */
private fun CourierServer.regions(request: JsonObject, header: String?): CourierServer.Reply {
    data.tokenOwner(request.text("token")) ?: data.tokenOwner(header) ?: return unauthorized
    val cityId = request["region"]?.jsonObject?.text("cityId")
    return reply(0, "") {
        put("regions", buildJsonArray {
            data.store.regions.filter { it.cityId == cityId && it.active }.forEach {
                add(buildJsonObject {
                    put("carrierCellNumber", "09120000000"); put("carrierId", "1"); put("carrierName", "پیک ${it.name}")
                    put("cityId", it.cityId); put("cityName", it.cityName); put("id", it.id.toString()); put("isActive", "1")
                    put("regionCode", it.id.toString()); put("regionName", it.name); put("unitId", "1"); put("unitName", null as String?)
                })
            }
        })
    }
}

/** UpdateBazarInfoResponse: an active region makes the account a store (its profile's isBazar); else the server's message. */
private fun CourierServer.signUp(request: JsonObject, header: String?): CourierServer.Reply {
    val owner = data.tokenOwner(request.text("token")) ?: data.tokenOwner(header) ?: return unauthorized
    val account = request["account"]?.jsonObject ?: return reply(1, "اطلاعات فروشگاه ارسال نشده است")
    val region = data.store.regions.firstOrNull { it.id.toString() == account.text("bazarRegionId") && it.active }
        ?: return reply(1, "منطقه انتخاب شده معتبر نیست")
    if (data.profile.profile(owner).isBazar == "1") return reply(1, "این حساب قبلا فروشگاه ثبت کرده است")
    data.store.signUps[owner] = StoreSignUp(region.id, account.text("bazarAddress") ?: "", account.text("bazarAddressNo") ?: "")
    data.profile.profiles[owner] = data.profile.profile(owner).copy(isBazar = "1")
    return reply(0, "ثبت نام فروشگاه انجام شد")
}
