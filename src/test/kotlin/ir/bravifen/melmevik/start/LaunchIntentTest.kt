/*
 * Starts MainActivity with a notification's extras in its launch intent, then feeds it two deep
 * links through newIntent. After each, awaitOnMainActivity waits until the stated condition holds.
 * NotificationState and SuggestDialogState are read as shared state holders. stopKoin runs in
 * finally, so other tests can start Koin even when an assertion fails.
 */
package ir.bravifen.melmevik.start

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import callbacks.MainCallbacks
import app.order4.OrderScreen
import app.sheet.SuggestDialogState
import ir.bravifen.melmevik.awaitOnMainActivity
import ir.bravifen.melmevik.topScreen
import ir.bravifen.melmevik.ui.main.MainActivity
import notification.NotificationState
import notification.ui.NotificationData
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The launch intent's notification and the bank's return links, on MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", instrumentedPackages = ["ir.bravifen.melmevik.sandbox.launchintent"])
class LaunchIntentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The launch intent's notification, then the bank's return: success of type 1 opens the order's result page, a failure shows its dialog. */
    @Test
    fun theLaunchNotificationAndThePaymentReturnLinks() {
        // Compose resources need this provider for their context, and Robolectric starts none from
        // the manifest.
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        try {
            // A notification tapped in the tray starts the app with its data as extras: it shows.
            val start = Intent(Intent.ACTION_MAIN).putExtra("Title", "t").putExtra("Body", "c").putExtra("ContractNo", "1")
                .putExtra("PhoneNumber", "0912").putExtra("FirstName", "a").putExtra("LastName", "b").putExtra("TemplateType", "2")
            val controller = Robolectric.buildActivity(MainActivity::class.java, start).setup()
            // The extras are already in NotificationState by the time setup returns.
            assertEquals(NotificationData("t", "c", "1", "0912", "a", "b", "2"), NotificationState.current.value)
            // MainActivity keeps the system splash (and the drawing) for its first two seconds.
            compose.awaitOnMainActivity("the splash") { topScreen() != null && !MainCallbacks.keepSplash }
            // The link's query carries status, type and orderNumber; status=success with type=1
            // leads to OrderScreen, and the order number must then appear as text.
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("mycourier://courier.example/?status=success&type=1&orderNumber=MTPX0042")))
            compose.awaitOnMainActivity("result page") { topScreen() is OrderScreen }
            compose.onNodeWithText("MTPX0042").assertExists()
            // A link with only status=failed, and no type or number, must raise the dialog with
            // the failure title.
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("mycourier://courier.example/?status=failed")))
            compose.awaitOnMainActivity("failed dialog") { SuggestDialogState.current.value?.title == "پرداخت ناموفق بود" }
        } finally {
            stopKoin()
        }
    }
}
