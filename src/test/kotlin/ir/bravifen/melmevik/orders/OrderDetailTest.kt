/*
 * Tests the order detail page opened by tapping an order list row. openDetail signs in by token,
 * opens the list, switches to the past tab for final orders, taps the chosen order's row and
 * returns that order. The tests then match the detail's texts against the order's fields, copy the
 * track number, and check which action buttons show for a current order and a past one.
 */
package ir.bravifen.melmevik.orders

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.complaint.SupportScreen
import app.estimate.ui.Navigator
import app.estimate.ui.openOrderList
import app.feature.contacts.OrderDetailScreen
import app.order.state.OrdersScreen
import app.session.SessionHolder
import courier.server.StandInOrder
import ir.bravifen.melmevik.AppDelegate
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

/** The order detail as a tap on an order list row opens it (app/ui2/NavigationAction), for a logged-in account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.orderdetail"])
class OrderDetailTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    /** Logs [account] in, opens the list, picks the tab and taps the first of the stand-in's orders shown there. */
    private fun openDetail(account: String, final: Boolean): StandInOrder {
        // Starts the activity, then sets a token issued for the account, so the list loads that
        // account's orders.
        SignInHost.start()
        SessionHolder.accessToken = CourierStandIn.server.data.issueToken(account).token
        // Takes the first order whose final flag matches, which is the kind the chosen tab will
        // show.
        val order = CourierStandIn.server.data.orders.ordersOf(account).first { it.final == final }
        awaitOnMainLooper { NavigationHost.current.value != null }
        Navigator.openOrderList()
        compose.waitForScreen { it is OrdersScreen }
        // Waits for any row at all before switching tabs, so the tab click happens on a loaded
        // list.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("شماره قرارداد", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The past tab holds the final orders, so they are only reachable after this click.
        if (final) compose.onNodeWithText("گذشته").performClick()
        val row = "شماره قرارداد: ${order.trackNumber}"
        // Rows on the new tab load asynchronously, so the test waits for the exact row before
        // tapping it.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(row)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(row).performClick()
        compose.waitForScreen { it is OrderDetailScreen }
        return order
    }

    @Test
    fun aTappedOrderShowsItsDetailAndCopiesItsTrackNumber() {
        val order = openDetail("09121240001", final = false)
        // Each text must appear exactly once. Amounts use %,d with the default locale's grouping,
        // so 1250000 becomes 1,250,000 followed by the currency word. The parcels' value is the
        // sum of all parcel values, while only the first parcel's title is checked.
        listOf("جزئیات سفارش", order.orderNumber, order.trackNumber, order.registerDate, "%,d تومان".format(order.finalAmount.toLong()),
            "${order.senderName} ${order.senderLastName}", order.senderCellNumber,
            "${order.receiverName} ${order.receiverLastName}", order.receiverCellNumber,
            "%,d تومان".format(order.parcels.sumOf { it.value.toLong() }), order.parcels[0].title,
        ).forEach { compose.onAllNodes(hasText(it)).assertCountEquals(1) }
        // The origin and destination texts are matched as substrings, because the page shows them
        // inside longer text. Both must be non-null for this order.
        listOf(order.origin!!.text, order.destination!!.text).forEach { compose.onAllNodes(hasText(it, substring = true)).assertCountEquals(1) }
        compose.onNodeWithText(order.trackNumber).performClick()
        // Tapping the track number copies it. The clipboard is read through AppDelegate.rootState
        // and must hold exactly that number.
        assertEquals(order.trackNumber, AppDelegate.rootState!!.getText()!!.text)
        // The complaint button opens the complaint form for the order.
        compose.onNodeWithText("ثبت شکایت").performScrollTo().performClick()
        // The complaint button sits further down the page, so it is scrolled to first. It has to
        // open the SupportScreen.
        compose.waitForScreen { it is SupportScreen }
    }

    @Test
    fun aPastOrdersDetailHasNoActionButtons() {
        val order = openDetail("09121240002", final = true)
        // The detail of a final order still shows its track number once.
        compose.onAllNodes(hasText(order.trackNumber)).assertCountEquals(1)
        // A past order offers no complaint button but does offer the reorder button, exactly once.
        compose.onAllNodes(hasText("ثبت شکایت")).assertCountEquals(0)
        compose.onAllNodes(hasText("سفارش دوباره")).assertCountEquals(1)
    }
}
