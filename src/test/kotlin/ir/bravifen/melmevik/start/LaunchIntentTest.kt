package ir.bravifen.melmevik.start

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.flow.MainScreen
import callbacks.MainCallbacks
import app.login2.LoginViewModel
import app.order4.OrderScreen
import app.session.SessionHolder
import app.sheet.SuggestDialogState
import courier.server.Release
import ir.bravifen.melmevik.CourierStandIn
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ui.components.NavigationHost

/** The launch intent's notification and the bank's return links, on MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", instrumentedPackages = ["ir.bravifen.melmevik.sandbox.launchintent"])
class LaunchIntentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var controller: ActivityController<MainActivity>? = null

    private fun screen() = NavigationHost.current.value?.current

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "no $what; on ${screen()}" }
            shadowOf(Looper.getMainLooper()).idleFor(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(20)
        }
    }

    /** The launch intent's notification, then the bank's return: success of type 1 opens the order's result page, a failure shows its dialog. */
    @Test
    fun theLaunchNotificationAndThePaymentReturnLinks() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        try {
            // A notification tapped in the tray starts the app with its data as extras: it shows.
            val start = Intent(Intent.ACTION_MAIN).putExtra("Title", "t").putExtra("Body", "c").putExtra("ContractNo", "1")
                .putExtra("PhoneNumber", "0912").putExtra("FirstName", "a").putExtra("LastName", "b").putExtra("TemplateType", "2")
            val controller = Robolectric.buildActivity(MainActivity::class.java, start).setup().also { controller = it }
            assertEquals(NotificationData("t", "c", "1", "0912", "a", "b", "2"), NotificationState.current.value)
            // MainActivity keeps the system splash (and the drawing) for its first two seconds.
            waitFor("the splash") { screen() != null && !MainCallbacks.keepSplash }
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("mycourier://courier.example/?status=success&type=1&orderNumber=MTPX0042")))
            waitFor("result page") { screen() is OrderScreen }
            compose.onNodeWithText("MTPX0042").assertExists()
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("mycourier://courier.example/?status=failed")))
            waitFor("failed dialog") { SuggestDialogState.current.value?.title == "پرداخت ناموفق بود" }
        } finally {
            // The home's banners rotate for as long as it shows: the next test's Compose would never be idle.
            controller?.pause()?.stop()?.destroy()
            stopKoin()
        }
    }
}
