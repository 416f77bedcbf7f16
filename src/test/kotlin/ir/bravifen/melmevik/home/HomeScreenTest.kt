/*
 * Seeds two notifications for a fresh account, signs in, and waits for both the home's ongoing
 * orders and SessionHolder's profile before reading the home state. It then waits separately for
 * SessionHolder.pageCountState to reach 2. The assertions compare the state's banners, counts and
 * orders with fixed ids and the account's number, and finally look for the balance and the order
 * count as rendered text.
 */
package ir.bravifen.melmevik.home

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import ir.bravifen.melmevik.waitForText
import app.flow.HomeScreenState
import app.session.SessionHolder
import ir.bravifen.melmevik.CourierStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home after the login: the stand-in's banners, the account's counts and ongoing orders, and its profile; the balance and the count on screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.homescreen"])
class HomeScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    @Test
    fun theHomeLoadsTheBannersAndTheAccountsCountsOrdersAndProfile() {
        val mobile = "09121110061"
        val data = CourierStandIn.server.data
        data.profile.notify(mobile, "سفارش شما ثبت شد", "ORD1")
        data.profile.notify(mobile, "پیشنهاد ویژه", "BAHAR")
        // Both conditions are needed, because the orders live in the home's state and profileInfo
        // lives in SessionHolder.
        val home = compose.logInToHome(mobile) { it.ongoingOrders.isNotEmpty() && SessionHolder.profileInfo != null }
        compose.waitUntil(10_000) { SessionHolder.pageCountState.value == 2 }
        val state = home.viewModel().currentState.value as HomeScreenState
        assertEquals(listOf("1", "2"), state.mainBannersResult!!.banners!!.map { it.id })
        assertEquals(listOf("1", "3"), state.activeBannersResult!!.banners!!.map { it.id })
        // The account's seeded orders: two of four are not final.
        assertEquals("2", state.countOnGoingOrders!!.count)
        // countOnGoingOrders.orders is compared with the ongoing orders' numbers joined by commas
        // in list order. For example, orders 12 and 15 must give "12,15".
        assertEquals(state.countOnGoingOrders!!.orders, state.ongoingOrders.joinToString(",") { it.orderNumber.toString() })
        assertEquals(mobile, SessionHolder.profileInfo!!.cellNumber)
        // On screen: the wallet's balance (the stand-in's payments) and the bar's count of ongoing orders.
        compose.waitForText("155,000 تومان")
        // useUnmergedTree finds the count as its own text node even when the bar item merges its
        // semantics.
        compose.onNodeWithText("2", useUnmergedTree = true).assertExists()
    }
}
