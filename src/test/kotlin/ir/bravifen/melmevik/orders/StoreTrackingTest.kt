/*
 * Opens a store account's panel, finds the row of an order in the sending state, and clicks that
 * row's tracking button. Once the tracking page is current, every step title that trackingSteps
 * gives for the order must appear, which ties the page's content to the server's order data.
 */
package ir.bravifen.melmevik.orders

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import app.order.OrderScreen
import courier.server.trackingSteps
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import ir.bravifen.melmevik.waitForText
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The store panel's "رهگیری" (CancelOrderAction kind 0): the row's order on the tracking page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h1400dp", instrumentedPackages = ["ir.bravifen.melmevik.sandbox.storetracking"])
class StoreTrackingTest {
    /**
     * The empty rule launches no activity; openStorePanel starts one.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Stops the global Koin context so the next test starts its own.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun aRowsTrackingShowsItsOrdersSteps() {
        val data = CourierStandIn.server.data
        val store = "09121230031"
        compose.openStorePanel(store)
        // first throws if the store has no order in that state.
        val order = data.orders.ordersOf(store).first { it.state == "در حال ارسال" }
        // The row must show before its button is searched for.
        compose.waitForText(order.trackNumber)

        // Matches the tracking button whose ancestor has a child with this order's track number,
        // so the button of this row is clicked rather than another row's.
        compose.onNode(hasText("رهگیری") and hasAnyAncestor(hasAnyChild(hasText(order.trackNumber)))).performClick()
        compose.waitForScreen { it is OrderScreen }
        // Each title is awaited in turn, since the steps arrive with the page's load.
        order.trackingSteps().forEach { compose.waitForText(it.title) }
    }
}
