/*
 * Tests the order list as Navigator.openOrderList opens it for an account signed in by token.
 * openList returns the account's orders from the server data, and rowsShow checks that the rows
 * shown are exactly the expected ones. The tests cover the ongoing tab on start, the past tab's
 * final orders, and OrderTextCopier putting the first row's track number on the clipboard read
 * through AppDelegate.rootState.
 */
package ir.bravifen.melmevik.orders

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.estimate.ui.Navigator
import app.estimate.ui.openOrderList
import app.order.state.OrderScreenState
import app.order.state.OrdersScreen
import app.order3.OrderListResult
import app.feature.contacts.OrderTextCopier
import ir.bravifen.melmevik.AppDelegate
import ui.components.state
import app.session.SessionHolder
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.awaitOnMainLooper
import ir.bravifen.melmevik.signin.SignInHost
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import ui.components.NavigationHost
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The order list as the result page opens it (Navigator.openOrderList), for a logged-in account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.orderlist"])
class OrderListTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    /** Logs [account] in and opens the list as the result page does (Navigator.openOrderList); gives the account's orders. */
    private fun openList(account: String): List<courier.server.StandInOrder> {
        SignInHost.start()
        SessionHolder.accessToken = CourierStandIn.server.data.issueToken(account).token
        // Orders are read from the server data before the list loads. The returned list still
        // serves as the expectation.
        val orders = CourierStandIn.server.data.orders.ordersOf(account)
        awaitOnMainLooper { NavigationHost.current.value != null }
        Navigator.openOrderList()
        compose.waitForScreen { it is OrdersScreen }
        return orders
    }

    private fun rowsShow(expected: List<courier.server.StandInOrder>) {
        // Waits for at least as many rows as expected. It then checks each track number once, and
        // the exact total catches any extra rows.
        compose.waitUntil(10_000) { rows().fetchSemanticsNodes().size >= expected.size }
        expected.forEach { compose.onAllNodes(hasText("شماره قرارداد: ${it.trackNumber}")).assertCountEquals(1) }
        rows().assertCountEquals(expected.size)
    }

    /**
     * Every row's label starts with the contract number text, so a substring match counts all rows
     * and nothing else.
     */
    private fun rows() = compose.onAllNodes(hasText("شماره قرارداد", substring = true))

    @Test
    fun theListShowsTheAccountsOngoingOrdersOnStart() {
        val ongoing = openList("09121230001").filter { !it.final }
        // Guards that the account has more than one ongoing order, so the check covers a real
        // list, not a single row.
        assertTrue(ongoing.size > 1)
        rowsShow(ongoing)
    }

    @Test
    fun thePastTabShowsTheFinishedOrdersInstead() {
        val orders = openList("09121230003")
        rowsShow(orders.filter { !it.final })
        compose.onNodeWithText("گذشته").performClick()
        // Waits for a final order's row before counting. Otherwise rowsShow's at-least wait could
        // pass on the ongoing rows still shown.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("شماره قرارداد: ${orders.first { it.final }.trackNumber}")).fetchSemanticsNodes().isNotEmpty() }
        rowsShow(orders.filter { it.final })
    }

    @Test
    fun theCopyHandlerPutsARowsTrackNumberOnTheClipboard() {
        val ongoing = openList("09121230004").filter { !it.final }
        rowsShow(ongoing)
        // Reads the first row straight from the view model's state. That state must be an
        // OrderScreenState whose orders are non-null and whose first entry is an OrderListResult.
        val row = ((SignInHost.current() as OrdersScreen).viewModel.state.value as OrderScreenState).orders!![0] as OrderListResult
        OrderTextCopier(row, 1).invoke("")
        // The copy must match the first ongoing order in the server data, so the view model's
        // order has to match the data's.
        assertEquals(ongoing[0].trackNumber, AppDelegate.rootState!!.getText()!!.text)
    }
}
