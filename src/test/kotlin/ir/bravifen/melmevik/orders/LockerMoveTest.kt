/*
 * Tests moving an order to a locker from its detail page. It opens the order list by navigator,
 * taps the first non-final order's row, and presses the detail's locker button. It picks the first
 * locker on ChangeLockerScreen and checks both the success message and the lockerId in the server
 * data. It then opens ChangeLockerScreen for the same order again and expects the server's
 * refusal, because the order now sits in a locker.
 */
package ir.bravifen.melmevik.orders

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.estimate.ui.Navigator
import app.estimate.ui.openOrderList
import app.feature.contacts.OrderDetailScreen
import app.locker.order.ChangeLockerScreen
import app.order.state.OrdersScreen
import app.session.SessionHolder
import app.sheet.SuggestDialogState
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
import ir.bravifen.melmevik.waitForText

/** The order detail's "تغییر مقصد به لاکر" (ChangeLockerScreen on OrderViewModel), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.lockermove"])
class LockerMoveTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() {
        // Clears the global dialog state so the success or failure dialog does not outlive the
        // test.
        SuggestDialogState.current.value = null
        stopKoin()
    }

    @Test
    fun aPickedLockerBecomesTheOrdersDestinationOnce() {
        val account = "09121260001"
        SignInHost.start()
        val data = CourierStandIn.server.data
        SessionHolder.accessToken = data.issueToken(account).token
        // Chooses the first order that is not final, since that is the kind the test expects to be
        // open to a locker move.
        val order = data.orders.ordersOf(account).first { !it.final }
        // Navigation needs a current host screen before openOrderList can push the list onto it.
        awaitOnMainLooper { NavigationHost.current.value != null }
        Navigator.openOrderList()
        compose.waitForScreen { it is OrdersScreen }
        // Rows are labelled with the contract number prefix followed by the track number, and they
        // appear once the list loads.
        compose.waitForText("شماره قرارداد: ${order.trackNumber}")
        compose.onNodeWithText("شماره قرارداد: ${order.trackNumber}").performClick()
        compose.waitForScreen { it is OrderDetailScreen }
        // Requiring a click action narrows the match to the button among any nodes with the same
        // words. The scroll brings it into view first.
        compose.onNode(hasText("تغییر مقصد به لاکر") and hasClickAction()).performScrollTo().performClick()
        compose.waitForScreen { it is ChangeLockerScreen }

        val locker = data.checkout.lockers.first()
        compose.waitForText(locker.description)
        compose.onNodeWithText(locker.description).performClick()
        compose.waitForText("مقصد سفارش به لاکر تغییر کرد.")
        // Checks the server data as well as the message, so a UI that only claims success would
        // still fail the test.
        assertEquals(locker.id, data.orders.ordersOf(account).first { it.id == order.id }.lockerId)

        // The order is in a locker now: the server's refusal shows in the failure dialog.
        compose.runOnIdle { SuggestDialogState.current.value?.dismiss(); Navigator.navigate(ChangeLockerScreen(order.trackNumber)) }
        compose.waitForText("این سفارش قابل انتقال به لاکر نیست")
    }
}
