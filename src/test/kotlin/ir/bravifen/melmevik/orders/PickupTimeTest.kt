/*
 * Drives the order detail's pickup time sheet and delay report through the real screens, then
 * checks the result in CourierStandIn's server data. Each test signs an account in with a token
 * issued by the server, opens the order list, and clicks the row of the account's first open
 * order. openDetail must run first, because it leaves the detail screen current and returns the
 * order the later lookups use. The checks read the server's orders again, so they see what the
 * app's requests changed. Koin is stopped after every test, so each test starts from a fresh
 * context.
 */
package ir.bravifen.melmevik.orders

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.estimate.ui.Navigator
import app.estimate.ui.openOrderList
import app.feature.contacts.OrderDetailScreen
import app.feature.contacts.onReportDelay
import app.order.state.OrdersScreen
import app.session.SessionHolder
import courier.server.StandInOrder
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
import org.robolectric.annotation.Config
import ui.components.NavigationHost
import ir.bravifen.melmevik.waitForText

/** The order detail's pickup time button (TimeSlotContent kind 0) and its delay report (kind 1), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.pickuptime"])
class PickupTimeTest {
    /**
     * The empty rule launches no activity of its own; SignInHost.start supplies one, and the rule
     * then finds that activity's compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Stops the global Koin context, so the next test can start its own without finding one
     * already running.
     */
    @After
    fun stop() = stopKoin()

    /**
     * A getter, so the server's data is read again on every use rather than once when the class is
     * built.
     */
    private val data get() = CourierStandIn.server.data

    /** Logs [account] in and opens the detail of its first ongoing order from the list. */
    private fun openDetail(account: String): StandInOrder {
        // The host activity must exist before the token is set and before any navigation.
        SignInHost.start()
        // The session gets its token straight from the server's issue call, so the sign-in screens
        // are skipped.
        SessionHolder.accessToken = data.issueToken(account).token
        // Takes the account's first order that is not final; first throws NoSuchElementException
        // when the account has none.
        val order = data.orders.ordersOf(account).first { !it.final }
        // Navigator.openOrderList is only called once NavigationHost has a current value.
        awaitOnMainLooper { NavigationHost.current.value != null }
        Navigator.openOrderList()
        compose.waitForScreen { it is OrdersScreen }
        // The list row shows this label followed by the order's track number, so the row is found
        // and clicked by its full text.
        val row = "شماره قرارداد: ${order.trackNumber}"
        // The rows load after the screen shows, so this polls for up to 10 seconds; onNodeWithText
        // would fail if the row were not there yet.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(row)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(row).performClick()
        compose.waitForScreen { it is OrderDetailScreen }
        return order
    }

    /**
     * Looks the order up again by owner and id, so the assertions see what the server holds after
     * the app's request, not the values taken when the detail opened.
     */
    private fun pickupOf(order: StandInOrder) = data.orders.ordersOf(order.owner).first { it.id == order.id }.pickupId

    @Test
    fun aChosenTimeBecomesTheOrdersPickupTime() {
        val order = openDetail("09121250001")
        // The times arrive after the sheet shows (a slow server): its list fills when they do.
        CourierStandIn.server.responseDelayMillis = 1500
        // Requiring a click action skips any plain text with the same words, and the button may
        // sit below the fold, so it is scrolled into view before the click.
        compose.onNode(hasText("تغییر زمان جمع\u200cآوری") and hasClickAction()).performScrollTo().performClick()
        // The sheet has opened once its title shows.
        compose.waitForText("ویرایش زمان جمع\u200cآوری")
        CourierStandIn.server.responseDelayMillis = 0
        // Opens the time list, which is filled only when the delayed reply lands.
        compose.onNode(hasText("زمان جمع\u200cآوری") and hasClickAction()).performClick()
        // Waiting for the slot's text also waits out the 1500 ms delay set above.
        compose.waitForText("1405/09/26 - 15:00 - 18:00")
        compose.onNodeWithText("1405/09/26 - 15:00 - 18:00").performClick()
        // The node with the sheet's title text is also its submit button.
        compose.onNodeWithText("ویرایش زمان جمع\u200cآوری").performClick()
        compose.waitForText("زمان جمع\u200cآوری با موفقیت ویرایش شد")
        // The server stores the chosen slot's id as the order's pickupId.
        assertEquals("22", pickupOf(order))
    }

    @Test
    fun withoutAChosenTimeTheServersMessageShows() {
        // Each test uses its own account, so no test sees another test's edits.
        val order = openDetail("09121250003")
        compose.onNode(hasText("تغییر زمان جمع\u200cآوری") and hasClickAction()).performScrollTo().performClick()
        compose.waitForText("ویرایش زمان جمع\u200cآوری")
        // Submits with no time chosen.
        compose.onNodeWithText("ویرایش زمان جمع\u200cآوری").performClick()
        compose.waitForText("زمان جمع\u200cآوری را انتخاب کنید")
        // The rejected submit leaves the order's pickupId null.
        assertEquals(null, pickupOf(order))
    }

    @Test
    fun aDelayIsReportedOnce() {
        val order = openDetail("09121250002")
        // The cast throws if the current screen is not the order detail.
        val screen = SignInHost.current() as OrderDetailScreen
        // The detail's delay button is off (its onClick is empty); the sheet's submit sends the report.
        compose.runOnIdle { screen.onReportDelay() }
        compose.waitForText("اعلام تاخیر با موفقیت ثبت شد")
        // Filtering the server's delay list to this order's id and expecting a single entry shows
        // that exactly one report was recorded.
        assertEquals(listOf(order.id), data.orders.delays.filter { it == order.id })
        // A second report on the same order is answered with the server's already-reported
        // message.
        compose.runOnIdle { screen.onReportDelay() }
        compose.waitForText("تاخیر این سفارش قبلا ثبت شده است")
    }
}
