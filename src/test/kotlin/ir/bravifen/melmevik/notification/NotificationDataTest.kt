package ir.bravifen.melmevik.notification

import notification.ui.NotificationData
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
        assertSame(full, full.validate())
        assertNull(full.copy(contractNo = null).validate())
        assertNull(full.copy(content = null).validate())
        assertNull(full.copy(type = null).validate())
    }
}
