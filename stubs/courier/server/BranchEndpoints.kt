// Stand-in for the courier's servers (see CourierServer.kt): the branches (the branches screen,
// LockerViewModel mode 0), kept in CourierData.branches.
package courier.server

import app.network.ApiUrls
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** A branch as the server keeps it (BrancheResult's fields the app shows or places). */
data class StandInBranch(
    val branchCode: String, val title: String, val provinceTitle: String, val cityTitle: String,
    val address: String, val telNumbers: String, val lat: String, val lon: String,
)

class BranchesData {
    /** The branches, in the order they were added; two Tehran branches to begin with. */
    val branches: MutableList<StandInBranch> = java.util.Collections.synchronizedList(mutableListOf(
        StandInBranch("B-1", "نمایندگی آزادی", "تهران", "تهران", "خیابان آزادی، پلاک ۱۲", "02166001122", "35.7000", "51.3400"),
        StandInBranch("B-2", "نمایندگی ونک", "تهران", "تهران", "میدان ونک، پلاک ۴", "02188004455", "35.7570", "51.4100"),
    ))
}

internal fun CourierServer.branchRoutes() {
    routes[ApiUrls.GET_BRANCHES] = { body, _ -> branches(requestJson.parseToJsonElement(body)) }
}

/** BranchesResponse: every branch, for a known token; an unknown one gets the server's message. */
private fun CourierServer.branches(request: kotlinx.serialization.json.JsonElement): CourierServer.Reply {
    val token = (request as? kotlinx.serialization.json.JsonObject)?.text("token")
    data.tokenOwner(token) ?: return baseReply(1, "لطفا دوباره وارد شوید")
    val all = data.branches.branches.toList()
    return reply(0, "") {
        put("branches", buildJsonArray {
            all.forEach {
                add(buildJsonObject {
                    put("address", it.address); put("branchCode", it.branchCode); put("cityTitle", it.cityTitle)
                    put("lat", it.lat); put("lon", it.lon); put("provinceTitle", it.provinceTitle)
                    put("telNumbers", it.telNumbers); put("title", it.title)
                })
            }
        })
    }
}
