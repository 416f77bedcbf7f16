/*
 * Tests cancelling an order from a store account's panel, ReturnCashScreen. openStorePanel marks
 * the account as a store in the server's profiles, logs in, and follows the home's store link to
 * the panel. The test cancels the first non-final order through its row's button, a reason and the
 * dialog's confirm. It then checks the reason id recorded on the server, the row's cancelled state
 * after the reload, and that the order list's current tab drops the order while keeping another.
 */
package ir.bravifen.melmevik.orders

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.actions.ReturnCashScreen
import app.estimate.ui.Navigator
import app.estimate.ui.openOrderList
import app.order.state.OrdersScreen
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.home.logInToHome
import ir.bravifen.melmevik.waitForText
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Logs [store] in as a store account and opens its panel from the home. */
internal fun ComposeTestRule.openStorePanel(store: String) {
    // The profile has to be stored before login so the home and store page see the account as a
    // store. The isBazar value "1" is what marks it.
    CourierStandIn.server.data.profile.profiles[store] = courier.server.AccountProfile(store, name = "فروشگاه", isBazar = "1")
    logInToHome(store) { true }
    // The home's store link opens the store page, which moves a store account on to its panel.
    onNodeWithText("فروشگاه نمونه").performClick()
    // Reaching ReturnCashScreen shows that the store page moved this account on to its panel and
    // did not stay put.
    waitForScreen { it is ReturnCashScreen }
}

/** The store panel (ReturnCashScreen, from the home's store link for a store account): its orders listed, a row's cancel with a reason picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h1400dp", instrumentedPackages = ["ir.bravifen.melmevik.sandbox.ordercancel"])
class OrderCancelTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    @Test
    fun aListedOrderIsCancelledForAChosenReason() {
        val data = CourierStandIn.server.data
        val store = "09121230002"
        compose.openStorePanel(store)
        // Picks the order before any cancel, while it is still not final.
        val order = data.orders.ordersOf(store).first { !it.final }
        compose.waitForText(order.trackNumber)

        // The row's cancel button (RequestItem) for the order.
        compose.onNode(hasText("لغو درخواست") and hasAnyAncestor(hasAnyChild(hasText(order.trackNumber)))).performClick()
        // The reason list comes up after the click. The test waits up to ten seconds for the
        // reason it will pick.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("منصرف شدم")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("منصرف شدم").performClick()
        // Requiring a dialog ancestor picks the confirm button in the dialog, not the row's button
        // with the same text.
        compose.onNode(hasText("لغو درخواست") and hasClickAction() and hasAnyAncestor(isDialog())).performClick()

        // Waits for the server to record a cancellation for this order id, then checks that the
        // chosen reason arrived as "1".
        compose.waitUntil(10_000) { data.orders.cancellations[order.id] != null }
        assertEquals("1", data.orders.cancellations[order.id])

        // The panel loads its orders again and shows the order cancelled.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("لغو شده") and hasAnyAncestor(hasAnyChild(hasText(order.trackNumber)))).fetchSemanticsNodes().isNotEmpty() }

        // The order list's current tab no longer shows it; the store's other order under way stays.
        val other = data.orders.ordersOf(store).first { !it.final }
        Navigator.openOrderList()
        compose.waitForScreen { it is OrdersScreen }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("شماره قرارداد: ${other.trackNumber}")).fetchSemanticsNodes().isNotEmpty() }
        // The cancelled order's row must be gone from the current tab, while the other order's row
        // is present.
        compose.onAllNodes(hasText("شماره قرارداد: ${order.trackNumber}")).assertCountEquals(0)
    }
}
