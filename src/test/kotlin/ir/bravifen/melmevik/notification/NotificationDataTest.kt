/*
 * Checks NotificationData.validate and FirebaseService's mapping of push data onto
 * NotificationState. validate returns the same instance when every field is set and null when
 * contractNo, content or type is missing. onMessageReceived leaves the state untouched for
 * incomplete data and sets it when the data is complete.
 */
package ir.bravifen.melmevik.notification

import com.google.firebase.messaging.RemoteMessage
import ir.bravifen.melmevik.services.FirebaseService
import notification.NotificationState
import notification.ui.NotificationData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class NotificationDataTest {
    private val full = NotificationData(
        title = "t", content = "c", contractNo = "1", mobileNumber = "0912",
        firstName = "a", lastName = "b", type = "2"
    )

    @Test
    fun aCompleteNotificationIsKeptAndAnyMissingFieldDropsIt() {
        // assertSame shows that validate returns the instance itself, not a copy.
        assertSame(full, full.validate())
        assertNull(full.copy(contractNo = null).validate())
        assertNull(full.copy(content = null).validate())
        assertNull(full.copy(type = null).validate())
    }

    /** A push's data becomes the notification on show; one missing a field leaves the state as it was. */
    @Test
    fun aPushMessagesDataIsShownOnlyWhenComplete() {
        // NotificationState.current is global, so it is reset so that a value from another test
        // cannot pass the null check.
        NotificationState.current.value = null
        val data = mapOf(
            "Title" to "t", "Body" to "c", "ContractNo" to "1", "PhoneNumber" to "0912",
            "FirstName" to "a", "LastName" to "b"
        )
        // The map lacks TemplateType, so type is null and the push is dropped.
        FirebaseService().onMessageReceived(RemoteMessage(data, null))
        assertNull(NotificationState.current.value)
        FirebaseService().onMessageReceived(RemoteMessage(data + ("TemplateType" to "2"), null))
        // Equality with full shows the key mapping: Title to title, Body to content, ContractNo to
        // contractNo, PhoneNumber to mobileNumber, the names to their fields, and TemplateType to
        // type.
        assertEquals(full, NotificationState.current.value)
    }
}
