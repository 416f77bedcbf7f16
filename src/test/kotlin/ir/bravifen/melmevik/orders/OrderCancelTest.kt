package ir.bravifen.melmevik.orders

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.actions.CancelOrderAction
import app.actions.ReturnCashScreen
import app.estimate.ui.Navigator
import app.estimate.ui.openOrderList
import app.order.state.OrdersScreen
import app.order.result2.OrderBravifenBazarResult
import app.parcel.ProfileInfoResult
import app.pipeline.VideoUploadRequest
import app.pipeline.getProfileUserInfo
import app.session.SessionHolder
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.signin.SignInHost
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The store panel's cancel (ReturnCashScreen, as the profile opens it for a store): reasons load, one is picked, the order is cancelled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.ordercancel"])
class OrderCancelTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    @Test
    fun aChosenReasonCancelsTheOrderAndItLeavesTheOngoingList() {
        val data = CourierStandIn.server.data
        val store = "09121230002"
        data.profile.profiles[store] = courier.server.AccountProfile(store, name = "فروشگاه", isBazar = "1")
        val activity = SignInHost.start()
        SessionHolder.accessToken = data.issueToken(store).token
        val order = data.orders.ordersOf(store).first { !it.final }
        val profile = runBlocking { GlobalContext.get().get<VideoUploadRequest>().getProfileUserInfo() } as ProfileInfoResult
        val screen = ReturnCashScreen(profile)
        SignInHost.show(activity, screen)
        compose.waitForScreen { it === screen }

        // The row's cancel button (RequestItem) for the order.
        CancelOrderAction(screen, OrderBravifenBazarResult("", "", "", "0", "", "", order.orderNumber, order.trackNumber, "", "", "", "",
            null, order.id, "", "", "", "", "", "", "", "", "", "", "", "", "")).invoke()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("منصرف شدم")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("منصرف شدم").performClick()
        compose.onNode(hasText("لغو درخواست") and hasClickAction()).performClick()

        compose.waitUntil(10_000) { data.orders.cancellations[order.id] != null }
        assertEquals("1", data.orders.cancellations[order.id])

        // The order list's current tab no longer shows it; the store's other order under way stays.
        val other = data.orders.ordersOf(store).first { !it.final }
        Navigator.openOrderList()
        compose.waitForScreen { it is OrdersScreen }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("شماره قرارداد: ${other.trackNumber}")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("شماره قرارداد: ${order.trackNumber}")).assertCountEquals(0)
    }
}
