// Stand-in for the courier's servers (omapi, integrationapi, boffice, igtgatewayapi), which can't be
// had: the data they hold, kept in memory. CourierServer serves it on 127.0.0.1.
package courier.server

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** One published release of an application type. Versions below minimumVersionCode must update. */
data class Release(
    val versionCode: Int,
    val minimumVersionCode: Int,
    val fileUrl: String?,
    val downloadLink: String?,
)

/** A text message the servers sent to a mobile: the stand-in for the SMS gateway. */
data class SentMessage(val cellNumber: String, val text: String, val code: String)

/** A registration waiting for its code; the account exists once the code is checked. */
data class PendingAccount(val name: String, val lastName: String, val password: String)

data class IssuedToken(val token: String, val username: String, val expiresAt: LocalDateTime)

class CourierData {
    /** Latest release per application type id. */
    val releases = ConcurrentHashMap<Int, Release>()

    /** username to password. */
    val accounts = ConcurrentHashMap<String, String>()

    /** token to what it was issued for. */
    val tokens = ConcurrentHashMap<String, IssuedToken>()

    var tokenMinutes = 60

    /** cellNumber to the one-time code last sent to it. */
    val codes = ConcurrentHashMap<String, String>()

    /** cellNumber to its registration waiting for the code. */
    val pendingAccounts = ConcurrentHashMap<String, PendingAccount>()

    /** Every text message sent, oldest first. */
    val outbox: MutableList<SentMessage> = java.util.Collections.synchronizedList(mutableListOf())

    /** Forgotten-password resets: token (given once the code is checked) to its cellNumber. */
    val resetTokens = ConcurrentHashMap<String, String>()

    private val random = java.security.SecureRandom()

    /** Makes a new five-digit code for the mobile, sends it by text message and returns it. */
    fun sendCode(cellNumber: String): String {
        val code = (10000 + random.nextInt(90000)).toString()
        codes[cellNumber] = code
        outbox += SentMessage(cellNumber, "کد تایید شما: $code", code)
        println("Courier server stand-in: text message to $cellNumber: code $code")
        return code
    }

    /** True once, when code is the one last sent to the mobile. */
    fun checkCode(cellNumber: String, code: String): Boolean = codes.remove(cellNumber, code)

    /** The code last sent to the mobile (what its owner reads from the text message). */
    fun lastCode(cellNumber: String): String? = outbox.lastOrNull { it.cellNumber == cellNumber }?.code

    /** The support jobs' data (SupportData.kt). */
    val support = SupportData()
    val branches = BranchesData()

    /** The order-placing screens' data (AddressData.kt). */
    val address = AddressData()
    /** The surveys and their answers (SurveyData.kt). */
    val survey = SurveyData()
    /** The orders whose destination may change, and the changes (ChangeDestinationData.kt). */
    val changeDestination = ChangeDestinationData()
    /** The profiles and notifications of the accounts (ProfileData.kt). */
    val profile = ProfileData()
    /** The accounts' orders (OrdersData.kt). */
    val orders = OrdersData()
    /** The home's banners and the account's ongoing orders and notifications (HomeData.kt). */
    val home = HomeData()
    /** The checkout's lockers, discount codes, payments and saved contacts and parcels (CheckoutData.kt). */
    val checkout = CheckoutData()
    /** The parcel list's inquiries and drafts (ParcelListEndpoints.kt). */
    val parcelList = ParcelListData()

    /** The parcel screen's packing types, limits and saved parcels (ParcelData.kt). */
    val parcel = ParcelData()
    /** The banks and each account's bank cards (BankData.kt). */
    val bank = BankData()
    /** Each account's credit payments and return-cash requests (CreditData.kt). */
    val credit = CreditData()
    /** The store sign-up's regions and the stores signed up (StoreEndpoints.kt). */
    val store = StoreData()

    /** The sender step's origin cities, saved contacts and collection areas (SenderEndpoints.kt). */
    val sender = SenderData()

    /** The cost estimate's cities, package types and tariff (EstimateEndpoints.kt). */
    val estimate = EstimateData()

    fun publish(applicationTypeId: Int, release: Release) {
        releases[applicationTypeId] = release
    }

    /** Adds an account; false when the username is taken. */
    fun register(username: String, password: String): Boolean =
        accounts.putIfAbsent(username, password) == null

    fun canLogIn(username: String, password: String): Boolean = accounts[username] == password

    fun issueToken(username: String): IssuedToken {
        val issued = IssuedToken(UUID.randomUUID().toString(), username, LocalDateTime.now().plusMinutes(tokenMinutes.toLong()))
        tokens[issued.token] = issued
        return issued
    }

    /** The account a live token was issued for, or null. */
    fun tokenOwner(token: String?): String? {
        val issued = tokens[token?.removePrefix("Bearer ") ?: return null] ?: return null
        return if (issued.expiresAt.isAfter(LocalDateTime.now())) issued.username else null
    }

    companion object {
        val DATE: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
    }
}
