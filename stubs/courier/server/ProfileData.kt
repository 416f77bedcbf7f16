// Stand-in for the courier's servers (see CourierServer.kt): each account's profile and its
// notifications with their read flags, in memory.
package courier.server

import java.time.LocalDateTime
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** What the server holds about one account (the fields of the app's Account). */
data class AccountProfile(
    val cellNumber: String,
    val name: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val address: String? = null,
    val birthday: String? = null,
    val isReal: String = "1",
    val isBlock: String = "0",
    val isMarketer: String = "0",
    val isBazar: String = "0",
    val referralCode: String? = null,
    val job: String? = null,
    val sex: String? = null,
    val nationalId: String? = null,
    val economicCode: String? = null,
    val certificate: String? = null,
    val telNumber: String? = null,
    val orgName: String? = null,
)

/**
 * One announcement sent to an account; read is "1" once the account has read it, else "0". Its
 * type picks the list's tab: MESSAGE (messages), DISCOUNT (discounts); every one is in "all".
 */
data class Notification(
    val id: Int,
    val title: String,
    val text: String,
    val readType: String,
    val date: LocalDateTime = LocalDateTime.now(),
    val read: Boolean = false,
    val type: String = "MESSAGE",
)

class ProfileData {
    /** username (cellNumber) to its profile. */
    val profiles = ConcurrentHashMap<String, AccountProfile>()

    /** username to its notifications, oldest first. */
    val notifications = ConcurrentHashMap<String, CopyOnWriteArrayList<Notification>>()

    private val nextId = AtomicInteger(1)

    /** The account's profile; an account without one yet has only its mobile. */
    fun profile(username: String): AccountProfile = profiles.getOrPut(username) { AccountProfile(username) }

    fun notify(username: String, title: String, text: String, readType: String = "0", type: String = "MESSAGE"): Notification {
        val notification = Notification(nextId.getAndIncrement(), title, text, readType, type = type)
        notifications.getOrPut(username) { CopyOnWriteArrayList() } += notification
        return notification
    }

    /** Marks the account's notification [id] read; false when it has none of that id. */
    fun read(username: String, id: Int): Boolean {
        val list = notifications[username] ?: return false
        val index = list.indexOfFirst { it.id == id }.takeIf { it >= 0 } ?: return false
        list[index] = list[index].copy(read = true)
        return true
    }

    /** The account's notifications, newest first. */
    fun notificationsOf(username: String): List<Notification> = notifications[username].orEmpty().reversed()
}
