// Stand-in for the courier's servers (see CourierServer.kt): the profile jobs' endpoints, working
// on CourierData.profile and answering in the app's response shapes.
package courier.server

import app.http.request.ApiEndpoints
import app.http.request.Endpoints
import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** ProfileInfoRequest and GetNotificationsRequest: the session's token only. */
@Serializable
class ProfileTokenRequest(val token: String = "")

internal fun CourierServer.profileRoutes() {
    // The app sends its ProfileInfoRequest to Endpoints.videoUploadUrl (VideoUploadRequest).
    routes[Endpoints.videoUploadUrl] = { body, exchange -> profileInfo(owner(requestJson.decodeFromString(body), exchange)) }
    routes[ApiEndpoints.UPDATE_PROFILE_INFO_URL] = { body, exchange ->
        val request = requestJson.decodeFromString<UpdateProfileRequest>(body)
        updateProfile(owner(ProfileTokenRequest(request.token), exchange), request.account)
    }
    routes[ApiEndpoints.GET_NOTIFICATIONS_URL] = { body, exchange -> notifications(owner(requestJson.decodeFromString(body), exchange)) }
    routes[ApiEndpoints.GET_MESSAGES_URL] = { body, exchange -> notifications(owner(requestJson.decodeFromString(body), exchange), "MESSAGE") }
    routes[ApiEndpoints.GET_DISCOUNTS_URL] = { body, exchange -> notifications(owner(requestJson.decodeFromString(body), exchange), "DISCOUNT") }
    routes[ApiEndpoints.READ_NOTIFICATION_URL] = { body, exchange ->
        val request = requestJson.decodeFromString<ReadRequest>(body)
        readNotification(owner(ProfileTokenRequest(request.token), exchange), request.id)
    }
}

/** ReadNotificationRequest: the notification's id (and readType), with the token. */
@Serializable
class ReadRequest(val id: String, val token: String = "")

/** UpdateProfileInfoRequest: the account's new fields (AccountUpdateRequest) and the token. */
@Serializable
class UpdateProfileRequest(val account: AccountFields, val token: String = "")

@Serializable
class AccountFields(
    val address: String? = null, val birthday: String? = null, val email: String? = null, val isReal: String? = null,
    val name: String? = null, val lastName: String? = null, val job: String? = null, val sex: String? = null,
    val nationalId: String? = null, val economicCode: String? = null, val certificate: String? = null,
    val telNumber: String? = null, val orgName: String? = null,
)

/** The account of the body's token, or else of the Authorization header's. */
private fun CourierServer.owner(request: ProfileTokenRequest, exchange: HttpExchange): String? =
    data.tokenOwner(request.token) ?: data.tokenOwner(exchange.requestHeaders.getFirst("Authorization"))

private const val NOT_SIGNED_IN = "لطفا دوباره وارد شوید"

/** ProfileInfoResponse: the account of the token. */
private fun CourierServer.profileInfo(owner: String?): CourierServer.Reply {
    owner ?: return baseReply(1, NOT_SIGNED_IN, mapOf("account" to JsonNull))
    val profile = data.profile.profile(owner)
    return baseReply(0, "", mapOf("account" to buildJsonObject {
        put("address", profile.address)
        put("balance", data.credit.balance(owner).toString())
        put("birthday", profile.birthday)
        put("cellNumber", profile.cellNumber)
        put("email", profile.email)
        put("id", owner)
        put("isBlock", profile.isBlock)
        put("isMarketer", profile.isMarketer)
        put("isReal", profile.isReal)
        put("lastName", profile.lastName)
        put("name", profile.name)
        put("isBazar", profile.isBazar)
        put("referralCode", profile.referralCode)
        put("job", profile.job)
        put("sex", profile.sex)
        put("nationalId", profile.nationalId)
        put("economicCode", profile.economicCode)
        put("certificate", profile.certificate)
        put("telNumber", profile.telNumber)
        put("orgName", profile.orgName)
    }))
}

/** UpdateProfileInfoResponse: the fields sent replace the profile's (the mobile stays). */
private fun CourierServer.updateProfile(owner: String?, fields: AccountFields): CourierServer.Reply {
    owner ?: return baseReply(1, NOT_SIGNED_IN)
    val profile = data.profile.profile(owner)
    data.profile.profiles[owner] = profile.copy(
        address = fields.address, birthday = fields.birthday, email = fields.email,
        isReal = fields.isReal ?: profile.isReal, name = fields.name, lastName = fields.lastName, job = fields.job,
        sex = fields.sex, nationalId = fields.nationalId, economicCode = fields.economicCode,
        certificate = fields.certificate, telNumber = fields.telNumber, orgName = fields.orgName,
    )
    return baseReply(0, "اطلاعات حساب کاربری ویرایش شد")
}

/** The read call: the notification becomes read; an unknown id gets the server's message. */
private fun CourierServer.readNotification(owner: String?, id: String): CourierServer.Reply {
    owner ?: return baseReply(1, NOT_SIGNED_IN)
    return if (data.profile.read(owner, id.toIntOrNull() ?: -1)) baseReply(0, "") else baseReply(1, "پیام یافت نشد")
}

/**
 * GetNotificationsResponse: the account's announcements, newest first, each with its read flag;
 * with [type], only those of that tab.
 */
private fun CourierServer.notifications(owner: String?, type: String? = null): CourierServer.Reply {
    owner ?: return baseReply(1, NOT_SIGNED_IN, mapOf("count" to kotlinx.serialization.json.JsonPrimitive("0"), "announcements" to buildJsonArray {}))
    val list = data.profile.notificationsOf(owner).filter { type == null || it.type == type }
    return baseReply(0, "", mapOf(
        "count" to kotlinx.serialization.json.JsonPrimitive(list.size.toString()),
        "announcements" to buildJsonArray {
            list.forEach { notification ->
                add(buildJsonObject {
                    put("announcementDate", notification.date.format(CourierData.DATE))
                    put("id", notification.id.toString())
                    put("read", if (notification.read) "1" else "0")
                    put("readType", notification.readType)
                    put("text", notification.text)
                    put("title", notification.title)
                })
            }
        },
    ))
}
