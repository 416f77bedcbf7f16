/*
 * Places a past order again and checks that the new one keeps the old order's people, cities and
 * parcels. The test signs in by putting a token straight into SessionHolder and opens the order
 * list through the Navigator. From the past tab it goes to the order's detail and presses the
 * order-again button, which opens AddressScreen with flow type 0. It then compares the draft that
 * CourierStandIn's server made with the old order, picks a slot and payment type, and waits for
 * the result page with the draft's id.
 */
package ir.bravifen.melmevik.order

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.checkout.AddressScreen
import app.estimate.ui.Navigator
import app.estimate.ui.openOrderList
import app.feature.contacts.OrderDetailScreen
import app.order.state.OrdersScreen
import app.order4.OrderScreen
import app.session.SessionHolder
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.awaitOnMainLooper
import ir.bravifen.melmevik.signin.SignInHost
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import ir.bravifen.melmevik.waitFor
import ir.bravifen.melmevik.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.components.NavigationHost

/** The order again (AddressScreen(order), flow type 0) from a past order's detail, to the placed order's result page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.orderagain"])
class OrderAgainTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    @Test
    fun aPastOrderIsPlacedAgainWithItsPartiesAndParcels() {
        val account = "09121240077"
        val data = CourierStandIn.server.data
        SignInHost.start()
        // Setting the token directly skips the sign-in screens; the server's issueToken makes one
        // for this account.
        SessionHolder.accessToken = data.issueToken(account).token
        // first throws unless the seeded account has an order marked final.
        val old = data.orders.ordersOf(account).first { it.final }
        // Navigator.openOrderList needs the navigation host, so this waits on the main looper
        // until the started activity has one.
        awaitOnMainLooper { NavigationHost.current.value != null }
        Navigator.openOrderList()
        compose.waitForScreen { it is OrdersScreen }
        // The current tab loads first; the past tab's click waits for it.
        compose.waitFor { compose.onAllNodes(hasText("شماره قرارداد", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("گذشته").performClick()
        compose.waitForText("شماره قرارداد: ${old.trackNumber}")
        compose.onNodeWithText("شماره قرارداد: ${old.trackNumber}").performClick()
        compose.waitForScreen { it is OrderDetailScreen }
        compose.onNodeWithText("سفارش دوباره").performScrollTo().performClick()
        compose.waitForScreen { it is AddressScreen && it.screenFlowType == 0 }
        compose.waitForText("ثبت سفارش مجدد")
        // These summary lines are built from the old order's names and city descriptions, so they
        // match only if the new flow carried them over.
        compose.onNodeWithText("فرستنده: ${old.senderName} ${old.senderLastName} (${old.originCityDescription})").assertExists()
        compose.onNodeWithText("گیرنده: ${old.receiverName} ${old.receiverLastName} (${old.destinationCityDescription})").assertExists()
        // The new draft carries the old order's cities and parcels.
        compose.waitFor { data.parcelList.drafts.values.any { it.owner == account } }
        val draft = data.parcelList.drafts.values.first { it.owner == account }
        // Compares origin, destination and parcel count in one list, so a failure shows all three
        // at once.
        assertEquals(listOf(old.originCityId, old.destinationCityId, old.parcels.size), listOf(draft.originCity, draft.destinationCity, draft.parcels.size))
        compose.waitForText("1405/09/26 15:00 - 18:00")
        compose.onNodeWithText("1405/09/26 15:00 - 18:00").performScrollTo().performClick()
        compose.onNodeWithText("تغییر").performScrollTo().performClick()
        compose.onNodeWithText("پسکرایه").performClick()
        compose.onNodeWithText("ارسال درخواست").performClick()
        // The confirmation's reply comes back while Compose idles in real time (as InvoiceTest waits).
        repeat(50) { if (SignInHost.current() !is OrderScreen) { Thread.sleep(200); compose.waitForIdle() } }
        compose.waitForScreen { it is OrderScreen }
        compose.waitForText(draft.id)
    }
}
