/*
 * Tests that a received contract's payment action opens its link in a browser. The test sends
 * OrderEvent.OrderAction to the order list's view model directly. It makes Robolectric check
 * activities and registers a browser for https view intents, so the link can resolve. It then
 * waits for the server to create a payment link and compares the link's id and track number and
 * the URL of the first started intent with data. It also checks that the intent names no package.
 */
package ir.bravifen.melmevik.orders

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.estimate.ui.Navigator
import app.estimate.ui.openOrderList
import app.order.state.OrderEvent
import app.order.state.OrdersScreen
import app.session.SessionHolder
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.awaitOnMainLooper
import ir.bravifen.melmevik.signin.SignInHost
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.components.NavigationHost

/**
 * A received contract's payment link (OrderEvent.OrderAction on the order list's view model): the
 * card that sends it (CardContentLambda, payOrder) is not in the build, so the event is sent here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.paymentlink"])
class PaymentLinkTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    @Test
    fun aReceivedContractsLinkOpensInTheBrowser() {
        val account = "09121270001"
        val activity = SignInHost.start()
        // A device whose browser is neither of the two that the link tries first.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        // With activity checking on, starting an intent that no activity resolves fails instead of
        // being recorded silently.
        shadowOf(activity.application).checkActivities(true)
        shadowOf(activity.packageManager).addActivityIfNotPresent(browser)
        // The browser handles default-category view intents for https, which is what lets the
        // payment link resolve.
        shadowOf(activity.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        val data = CourierStandIn.server.data
        SessionHolder.accessToken = data.issueToken(account).token
        // Takes the first contract the account received, whose track number goes into the event.
        val received = data.orders.receivedBy(account).first()
        awaitOnMainLooper { NavigationHost.current.value != null }
        Navigator.openOrderList()
        compose.waitForScreen { it is OrdersScreen }
        // The view model comes from the shown list screen, so the event acts on the list the user
        // would see.
        val viewModel = (SignInHost.current() as OrdersScreen).viewModel()

        // Sent on the UI thread once idle, as a click on the card would be.
        compose.runOnIdle { viewModel.onEvent(OrderEvent.OrderAction(received.trackNumber)) }
        // Waits until the server has created at least one payment link.
        compose.waitUntil(10_000) { data.orders.paymentLinks.isNotEmpty() }
        // The first view intent MainActivity started (others, such as the start's, carry no data).
        var opened: android.content.Intent? = null
        // Pulls started intents one by one until one carries data. It keeps an earlier match if a
        // later call returns none, and waits on the main looper so the start has happened.
        awaitOnMainLooper { opened = shadowOf(activity).nextStartedActivity?.takeIf { it.data != null } ?: opened; opened != null }
        // Exactly one link is expected. Its key is the link id used in the URL, and its value is
        // the contract's track number.
        val payment = data.orders.paymentLinks.entries.single()
        assertEquals(received.trackNumber, payment.value)
        assertEquals("https://pay.courier.example/received/${payment.key}", opened!!.data.toString())
        // The intent names no package, so resolution falls to the registered browser and not to
        // either preferred one.
        assertEquals(null, opened!!.`package`)
    }
}
