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

data class IssuedToken(val token: String, val username: String, val expiresAt: LocalDateTime)

class CourierData {
    /** Latest release per application type id. */
    val releases = ConcurrentHashMap<Int, Release>()

    /** username to password. */
    val accounts = ConcurrentHashMap<String, String>()

    /** token to what it was issued for. */
    val tokens = ConcurrentHashMap<String, IssuedToken>()

    var tokenMinutes = 60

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
