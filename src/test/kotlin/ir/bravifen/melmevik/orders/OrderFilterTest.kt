/*
 * Tests the order list's filter form, an AddressScreen opened from the list with flow type 4. The
 * list first shows every non-final order. Choosing the first city field's Tehran entry and
 * applying the filter must leave only orders whose originCityId is "1". Opening the form again and
 * removing the filters must bring every row back. rowsShow waits for the exact row count and then
 * checks each expected track number once.
 */
package ir.bravifen.melmevik.orders

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.checkout.AddressScreen
import app.estimate.ui.Navigator
import app.estimate.ui.openOrderList
import app.order.state.OrdersScreen
import app.order.state.openFilter
import app.session.SessionHolder
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.awaitOnMainLooper
import ir.bravifen.melmevik.signin.SignInHost
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import ir.bravifen.melmevik.waitFor
import ir.bravifen.melmevik.waitForText
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ui.components.NavigationHost

/** The order list's filter form (AddressScreen flow type 4): its city narrows the list, and removing the filters brings the rows back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.orderfilter"])
class OrderFilterTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    private fun rowsShow(tracks: List<String>) {
        // Waits until the number of rows equals the expected count exactly. A list still showing
        // its previous content fails this until it updates.
        compose.waitFor { compose.onAllNodes(hasText("شماره قرارداد", substring = true)).fetchSemanticsNodes().size == tracks.size }
        tracks.forEach { compose.onAllNodes(hasText("شماره قرارداد: $it")).assertCountEquals(1) }
    }

    private fun openFilter() {
        // Runs pending main-looper work first, so the list screen is fully settled before its
        // filter is opened directly.
        ShadowLooper.idleMainLooper()
        (SignInHost.current() as OrdersScreen).openFilter()
        compose.waitForScreen { it is AddressScreen }
    }

    @Test
    fun theOriginCityNarrowsTheListAndRemovingTheFiltersBringsItBack() {
        SignInHost.start()
        val account = "09121230011"
        SessionHolder.accessToken = CourierStandIn.server.data.issueToken(account).token
        // Ongoing orders are the list's starting tab, and the filtered expectations are computed
        // from them too.
        val ongoing = CourierStandIn.server.data.orders.ordersOf(account).filter { !it.final }
        awaitOnMainLooper { NavigationHost.current.value != null }
        Navigator.openOrderList()
        compose.waitForScreen { it is OrdersScreen }
        rowsShow(ongoing.map { it.trackNumber })

        openFilter()
        compose.waitForText("شهر مبدا")
        // The match is on the exact text, which leaves out the longer heading. The first such node
        // is the city field the test expects to set the origin.
        compose.onAllNodesWithText("شهر")[0].performScrollTo().performClick()
        compose.waitForText("تهران")
        compose.onNodeWithText("تهران").performClick()
        compose.onNodeWithText("اعمال فیلتر").performClick()
        compose.waitForScreen { it is OrdersScreen }
        // The test relies on the clicked city being the one whose id is "1" in the order data.
        // Only orders with that originCityId may remain.
        rowsShow(ongoing.filter { it.originCityId == "1" }.map { it.trackNumber })

        openFilter()
        // Reopening the form shows the chosen city still selected before the filters are removed.
        compose.waitForText("تهران")
        compose.onNodeWithText("حذف فیلترها").performClick()
        compose.waitForScreen { it is OrdersScreen }
        // After removal, the list must show exactly the full ongoing set again.
        rowsShow(ongoing.map { it.trackNumber })
    }
}
