/*
 * Opens the complaint screen over a logged-in home and drives its order search through Compose.
 * The login waits until the home has ongoing orders. The order searched for is the first one in
 * the server's data owned by that number. The test reads the screen's form model state directly to
 * wait for loading to end, for the empty-code toast and for the lookup's answer.
 */
package ir.bravifen.melmevik.support

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.complaint.State
import app.complaint.SupportScreen
import app.estimate.ui.Navigator
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.home.logInToHome
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The complaint screen's order search (ScreenContent kind 0), opened over the home on MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.trackingsearch"])
class TrackingSearchTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    /** An empty code gets its own message and no lookup; an order's track number finds it and shows the complaint form. */
    @Test
    fun theSearchFindsAnOrderByItsTrackNumber() {
        val mobile = "09121110081"
        compose.logInToHome(mobile) { it.ongoingOrders.isNotEmpty() }
        // If no order in the server's data belongs to this mobile, first throws
        // NoSuchElementException.
        val order = CourierStandIn.server.data.orders.orders.first { it.owner == mobile }
        // With no argument, SupportScreen opens the complaint form with its order search, not the
        // hub that SupportScreen(1) opens.
        val screen = SupportScreen()
        Navigator.navigate(screen)
        // This is a lambda so that each call reads the state again; a value taken once would go
        // stale.
        val state = { screen.formModel.currentState.value as State }
        compose.waitForScreen { it === screen && !state().isLoading }
        // The field is still empty here, so the tap must give the empty-code toast.
        compose.onNodeWithText("جستجو").performClick()
        compose.waitForScreen { state().toastMessage != null }
        assertEquals("کد رهگیری را وارد کنید", state().toastMessage!!.message)
        compose.onNodeWithText("کد رهگیری سفارش").performTextInput(order.trackNumber)
        compose.onNodeWithText("جستجو").performClick()
        // The search uses the track number, but the answer's orderNo must equal the order's
        // orderNumber.
        compose.waitForScreen { state().trackingOrderResponse != null }
        assertEquals(order.orderNumber, state().trackingOrderResponse!!.orderNo)
        compose.onNodeWithText("جزئیات سفارش").assertExists()
    }
}
