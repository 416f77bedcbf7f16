// Stand-in for the courier's servers (see CourierServer.kt): the support jobs' endpoints, working
// on CourierData.support and answering in the app's response shapes.
package courier.server

import app.network.ApiUrls
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

private val supportJson = Json { ignoreUnknownKeys = true }

/** ApiModelResponse: isSuccess, message, data. */
private fun supportEnvelope(isSuccess: Boolean, message: String, data: JsonElement = JsonNull) =
    CourierServer.Reply(200, buildJsonObject {
        put("isSuccess", isSuccess)
        put("message", message)
        put("data", data)
    })

/** GetFaqTitlesRequest. */
@Serializable
class FaqTitlesRequest(val pl: Int = 1000, val pn: Int = 1, val token: String)

internal fun CourierServer.supportRoutes() {
    routes[ApiUrls.GET_FAQ_TITLES] = { body, _ -> faqTitles(supportJson.decodeFromString(body)) }
}

/** GetFaqTitlesResult: count and faqTitles (FaqTitleResult), every field a string. */
private fun CourierServer.faqTitles(request: FaqTitlesRequest): CourierServer.Reply {
    val (page, count) = data.support.activeFaqTitles(request.pl, request.pn)
    return supportEnvelope(true, "", buildJsonObject {
        put("count", count.toString())
        put("faqTitles", buildJsonArray {
            page.forEach { title ->
                add(buildJsonObject {
                    put("description", title.description)
                    put("id", title.id.toString())
                    put("isActive", title.isActive.toString())
                })
            }
        })
    })
}
