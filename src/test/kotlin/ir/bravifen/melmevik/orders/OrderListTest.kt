package ir.bravifen.melmevik.orders

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.estimate.ui.Navigator
import app.estimate.ui.openOrderList
import app.order.state.OrdersScreen
import app.session.SessionHolder
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.awaitOnMainLooper
import ir.bravifen.melmevik.signin.SignInHost
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import org.junit.After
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

    @Test
    fun theListShowsTheAccountsOngoingOrdersOnStart() {
        SignInHost.start()
        SessionHolder.accessToken = CourierStandIn.server.data.issueToken("09121230001").token
        val ongoing = CourierStandIn.server.data.orders.ordersOf("09121230001").filter { !it.final }
        awaitOnMainLooper { NavigationHost.current.value != null }
        Navigator.openOrderList()
        compose.waitForScreen { it is OrdersScreen }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("شماره قرارداد", substring = true)).fetchSemanticsNodes().size >= ongoing.size }
        assertTrue(ongoing.size > 1)
        ongoing.forEach { compose.onAllNodes(hasText("شماره قرارداد: ${it.trackNumber}")).assertCountEquals(1) }
        compose.onAllNodes(hasText("شماره قرارداد", substring = true)).assertCountEquals(ongoing.size)
    }
}
