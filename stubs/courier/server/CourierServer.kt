// Stand-in for the courier's servers (omapi, integrationapi, boffice, igtgatewayapi), which can't be
// had: a small HTTP server on 127.0.0.1 that does their work on the in-memory CourierData and
// answers in the JSON shapes of the app's response classes. The setting courier.server points the
// app's four base URLs at it (see app.network.ApiConfig). Each job adds its endpoints to routes.
package courier.server

import app.network.ApiUrls
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CourierServer(port: Int = 0, val data: CourierData = CourierData()) {

    class Reply(val status: Int, val body: JsonElement)

    private val json = Json { ignoreUnknownKeys = true }
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    /** Each request waits this long before it is handled, as a slow network or server would. */
    @Volatile
    var responseDelayMillis = 0L

    /** Endpoint path (without the leading slash) to its handler, which gets the request body. */
    val routes = mutableMapOf<String, (String, HttpExchange) -> Reply>(
        ApiUrls.IS_VALID_VERSION to { body, _ -> isValidVersion(json.decodeFromString(body)) },
        ApiUrls.TOKEN to { body, _ -> token(json.decodeFromString(body)) },
        ApiUrls.TOKEN_IGT to { body, _ -> tokenIgt(json.decodeFromString(body)) },
        ApiUrls.LOGIN to { body, _ -> login(json.decodeFromString(body)) },
        ApiUrls.SEND_OTP to { body, _ -> sendOtp(json.decodeFromString(body)) },
        ApiUrls.REGISTER to { body, _ -> register(json.decodeFromString(body)) },
        ApiUrls.VERIFICATION_REGISTER_CODE to { body, _ -> verificationCode(json.decodeFromString(body)) },
        // The forgotten password's first step sends a code to a known mobile, as SEND_OTP does.
        ApiUrls.FORGET_PASSWORD_SEND_MOBILE to { body, _ -> sendOtp(json.decodeFromString(body)) },
        ApiUrls.FORGET_PASSWORD_VERIFICATION_RESET to { body, _ -> forgetVerificationReset(json.decodeFromString(body)) },
        ApiUrls.FORGET_CONFIRM_PASSWORD to { body, _ -> forgetConfirmPassword(json.decodeFromString(body)) },
    )

    val port: Int get() = server.address.port

    /** The base URL to give the app through the courier.server setting. */
    val url: String get() = "http://127.0.0.1:$port/"

    init {
        supportRoutes()
        complaintRoutes()
        addressRoutes()
        surveyRoutes()
        changeDestinationRoutes()
        profileRoutes()
        ordersRoutes()
        pickupRoutes()
        lockerMoveRoutes()
        homeRoutes()
        checkoutRoutes()
        branchRoutes()
        parcelListRoutes()
        parcelRoutes()
        senderRoutes()
        contactRoutes()
        bankRoutes()
        creditRoutes()
        storeRoutes()
        trackingRoutes()
        estimateRoutes()
    }

    fun start(): CourierServer {
        server.createContext("/") { exchange -> handle(exchange) }
        server.executor = executor
        server.start()
        return this
    }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    private fun handle(exchange: HttpExchange) {
        exchange.use {
            val path = exchange.requestURI.path.trimStart('/')
            val body = exchange.requestBody.readBytes().decodeToString()
            if (responseDelayMillis > 0) Thread.sleep(responseDelayMillis)
            val handler = routes[path]
            val reply = try {
                handler?.invoke(body, exchange) ?: Reply(404, JsonObject(emptyMap()))
            } catch (e: Exception) {
                // An unreadable or incomplete request fails the handler, as on a real server.
                Reply(500, buildJsonObject { put("error", e.toString()) })
            }
            val bytes = reply.body.toString().encodeToByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }
    }

    /** ApiModelResponse: isSuccess, message, data. */
    private fun envelope(isSuccess: Boolean, message: String, data: JsonElement = JsonNull) =
        Reply(200, buildJsonObject {
            put("isSuccess", isSuccess)
            put("message", message)
            put("data", data)
        })

    @Serializable
    class IsValidVersionRequest(val versionCode: Int, val applicationTypeId: Int)

    @Serializable
    class TokenRequest(val password: String, val username: String)

    @Serializable
    class TokenIGTRequest(val grant_type: String, val username: String, val password: String)

    @Serializable
    class Account(val cellNumber: String, val password: String = "")

    /** LoginRequest, SendOtpRequest, VerificationRegisterCodeRequest and the forgotten password's first two steps. */
    @Serializable
    class AccountRequest(val account: Account)

    @Serializable
    class AccountRegister(val name: String, val lastName: String, val cellNumber: String, val password: String, val registerReferralCode: String = "")

    @Serializable
    class RegisterRequest(val account: AccountRegister)

    @Serializable
    class ForgetConfirmPasswordRequest(val cellNumber: String, val newPassword: String, val verificationCode: String, val token: String = "")

    /** BaseResponse's replies (RegisterResponse, SendOtpResponse, ...): message, persianMessage, status (0 is success). */
    private fun status(status: Int, persianMessage: String, extra: JsonObject = JsonObject(emptyMap())) =
        Reply(200, buildJsonObject {
            extra.forEach { (key, value) -> put(key, value) }
            put("message", persianMessage)
            put("persianMessage", persianMessage)
            put("status", status)
        })

    /** LoginResponse: token, tp, message, persianMessage, status. */
    private fun login(request: AccountRequest): Reply {
        val account = request.account
        if (!data.accounts.containsKey(account.cellNumber)) {
            return status(1, "حساب کاربری با این شماره موبایل یافت نشد", buildJsonObject { put("token", JsonNull); put("tp", JsonNull) })
        }
        if (!data.canLogIn(account.cellNumber, account.password)) {
            return status(1, "رمز عبور اشتباه است", buildJsonObject { put("token", JsonNull); put("tp", JsonNull) })
        }
        val issued = data.issueToken(account.cellNumber)
        return status(0, "ورود موفق", buildJsonObject { put("token", issued.token); put("tp", "Bearer") })
    }

    private fun sendOtp(request: AccountRequest): Reply {
        val cellNumber = request.account.cellNumber
        if (!data.accounts.containsKey(cellNumber)) return status(1, "حساب کاربری با این شماره موبایل یافت نشد")
        data.sendCode(cellNumber)
        return status(0, "کد تایید ارسال شد")
    }

    private fun register(request: RegisterRequest): Reply {
        val account = request.account
        if (data.accounts.containsKey(account.cellNumber)) return status(1, "این شماره موبایل قبلا ثبت شده است")
        data.pendingAccounts[account.cellNumber] = PendingAccount(account.name, account.lastName, account.password)
        data.sendCode(account.cellNumber)
        return status(0, "کد تایید ارسال شد")
    }

    /**
     * The code sent after registration (the account is made) or after SEND_OTP; either way the
     * mobile is logged in: ApiModelResponse with VerificationRegisterCodeResult (token).
     */
    private fun verificationCode(request: AccountRequest): Reply {
        val account = request.account
        if (!data.checkCode(account.cellNumber, account.password)) return envelope(false, "کد تایید اشتباه است")
        data.pendingAccounts.remove(account.cellNumber)?.let {
            data.register(account.cellNumber, it.password)
            data.profile.profiles[account.cellNumber] = data.profile.profile(account.cellNumber).copy(name = it.name, lastName = it.lastName)
        }
        if (!data.accounts.containsKey(account.cellNumber)) return envelope(false, "حساب کاربری با این شماره موبایل یافت نشد")
        return envelope(true, "", buildJsonObject { put("token", data.issueToken(account.cellNumber).token) })
    }

    /** ApiModelResponse with ForgetPasswordVerificationResetResult (token): the token lets the new password be set. */
    private fun forgetVerificationReset(request: AccountRequest): Reply {
        val account = request.account
        if (!data.codes[account.cellNumber].equals(account.password)) return envelope(false, "کد تایید اشتباه است")
        val token = java.util.UUID.randomUUID().toString()
        data.resetTokens[token] = account.cellNumber
        return envelope(true, "", buildJsonObject { put("token", token) })
    }

    private fun forgetConfirmPassword(request: ForgetConfirmPasswordRequest): Reply {
        if (data.resetTokens[request.token] != request.cellNumber || !data.checkCode(request.cellNumber, request.verificationCode)) {
            return status(1, "کد تایید اشتباه است")
        }
        data.resetTokens.remove(request.token)
        data.accounts[request.cellNumber] = request.newPassword
        return status(0, "رمز عبور تغییر کرد")
    }

    private fun isValidVersion(request: IsValidVersionRequest): Reply {
        val release = data.releases[request.applicationTypeId]
            ?: return envelope(false, "نوع برنامه شناخته نشد")
        return envelope(true, "", buildJsonObject {
            // isLastUpdate: a newer release is out (the app then offers it); isForceUpdate: this version
            // is below the release's minimum.
            put("isLastUpdate", request.versionCode < release.versionCode)
            put("isForceUpdate", request.versionCode < release.minimumVersionCode)
            put("fileUrl", release.fileUrl)
            put("downloadLink", release.downloadLink)
        })
    }

    private fun token(request: TokenRequest): Reply {
        if (!data.canLogIn(request.username, request.password)) {
            return envelope(false, "نام کاربری یا رمز عبور اشتباه است")
        }
        val issued = data.issueToken(request.username)
        return envelope(true, "", buildJsonObject {
            put("expirationDate", issued.expiresAt.format(CourierData.DATE))
            put("expirationMinutes", data.tokenMinutes.toString())
            put("token", issued.token)
        })
    }

    /** OAuth-style password grant: the bare access_token, or 400 with the OAuth error. */
    private fun tokenIgt(request: TokenIGTRequest): Reply {
        if (request.grant_type != "password" || !data.canLogIn(request.username, request.password)) {
            return Reply(400, buildJsonObject { put("error", "invalid_grant") })
        }
        return Reply(200, buildJsonObject { put("access_token", data.issueToken(request.username).token) })
    }
}

/**
 * Starts the stand-in until the process ends.
 * Arguments: --port N (default 8080); --release TYPE:VERSION:MINIMUM[:DOWNLOAD_LINK] publishes a
 * release for an application type (default 6:78:0, the version MainActivity writes);
 * --account USER:PASSWORD adds an account; --delay MILLIS delays every answer; --faq-title TEXT
 * adds an FAQ title; --ticket-reason TEXT adds a reason a ticket can be sent for; --bank NAME adds
 * a bank cards can be added for; --notification MOBILE:TITLE sends the account a message.
 */
fun main(args: Array<String>) {
    var port = 8080
    val data = CourierData()
    var delay = 0L
    var published = false
    var i = 0
    while (i < args.size) {
        val value = args.getOrNull(i + 1) ?: error("${args[i]} needs a value")
        when (args[i]) {
            "--port" -> port = value.toInt()
            "--release" -> {
                val parts = value.split(":", limit = 4)
                data.publish(parts[0].toInt(), Release(parts[1].toInt(), parts[2].toInt(), null, parts.getOrNull(3)))
                published = true
            }
            "--account" -> value.split(":", limit = 2).let { data.register(it[0], it[1]) }
            "--delay" -> delay = value.toLong()
            "--faq-title" -> data.support.addFaqTitle(value)
            "--ticket-reason" -> data.support.addTicketReason(value)
            "--bank" -> data.bank.addBank(value)
            "--notification" -> value.split(":", limit = 2).let { data.profile.notify(it[0], it[1], "") }
            // "parent" or "parent/child": a complaint reason, under the parent added (or found) first.
            "--complaint-reason" -> value.split("/", limit = 2).let { names ->
                val parent = data.support.complaintReasons.firstOrNull { it.parentId == null && it.description == names[0] }
                    ?: data.support.addComplaintReason(names[0])
                if (names.size == 2) data.support.addComplaintReason(names[1], parent)
            }
            // "title/city/address/phone": a branch (no place on the map).
            "--branch" -> value.split("/", limit = 4).let {
                data.branches.branches += StandInBranch("B-${data.branches.branches.size + 1}", it[0], it[1], it[1], it.getOrElse(2) { "" }, it.getOrElse(3) { "" }, "0.0", "0.0")
            }
            else -> error("unknown argument ${args[i]}")
        }
        i += 2
    }
    if (!published) data.publish(6, Release(78, 0, null, null))
    val server = CourierServer(port, data).start()
    server.responseDelayMillis = delay
    println("Courier server stand-in on ${server.url}")
    println("Point the app at it with -Dcourier.server=${server.url}")
}
