/*
 * Tests the change-of-destination page reached from the home. One text field takes a track number,
 * and two buttons act on the order it names. One button changes the receiver's coordinates and
 * details on a ComposeScreen. The other moves the order to a locker on ChangeLockerScreen. A
 * single test runs the cases in order and returns to the same page instance with backTo between
 * them. SuggestDialogState is a global holder for the current dialog, so it is cleared after the
 * test and dismissed before each return.
 */
package ir.bravifen.melmevik.orders

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.actions2.ScreenStateData
import app.destination.ui.ChangeDestinationScreen
import app.locker.order.ChangeLockerScreen
import app.sheet.SuggestDialogState
import app.ui.screen2.ComposeScreen
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.home.logInToHome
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
import ui.components.NavigationHost

/** The home's change of destination page (ChangeDestinationScreen): its contract number and its two buttons, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h891dp", instrumentedPackages = ["ir.bravifen.melmevik.sandbox.changedestinationpage"])
class ChangeDestinationPageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() {
        // The current dialog lives in a global state. Clearing it keeps a dialog left from this
        // test out of the next one.
        SuggestDialogState.current.value = null
        stopKoin()
    }

    /**
     * Dismisses any open dialog and pops back inside runOnIdle, so both happen on the UI thread
     * once composition is settled. It then waits for the exact page instance (===), so a fresh
     * ChangeDestinationScreen would not satisfy the wait.
     */
    private fun backTo(page: Any) {
        compose.runOnIdle { SuggestDialogState.current.value?.dismiss(); NavigationHost.back() }
        compose.waitForScreen { it === page }
    }

    @Test
    fun theTypedOrderGetsNewCoordinatesOrALocker() {
        val mobile = "09121300031"
        val data = CourierStandIn.server.data
        // Logs in and lands on the home. The predicate accepts whatever home state comes first.
        compose.logInToHome(mobile) { true }
        // Picks one order by each of two server states. Per the test's own comments, the under-way
        // order gets new coordinates and the registered one gets a locker. first throws if the
        // account's seeded orders lack either state.
        val underWay = data.orders.ordersOf(mobile).first { it.state == "در حال ارسال" }
        val registered = data.orders.ordersOf(mobile).first { it.state == "ثبت شده" }
        compose.onNodeWithText("تغییر مقصد").performClick()
        compose.waitForScreen { it is ChangeDestinationScreen }
        // Keeps the page instance so backTo can check for identity later.
        val page = SignInHost.current()

        // No number: the address change finds no order, and shows the server's message.
        compose.onNodeWithText("تغییر مختصات مقصد").performClick()
        compose.waitFor { SuggestDialogState.current.value?.message == "سفارشی با این کد رهگیری یافت نشد" }
        backTo(page)

        // The order under way: its receiver's address changes to the map's point, with its details.
        compose.onNode(hasSetTextAction()).performTextInput(underWay.trackNumber)
        compose.onNodeWithText("تغییر مختصات مقصد").performClick()
        // The coordinate change opens on a ComposeScreen. Its view model has to fetch the order
        // and its destination before the form can be used.
        compose.waitForScreen { it is ComposeScreen }
        val change = SignInHost.current() as ComposeScreen
        // Waits until the loaded order matches the typed track number and a destination is
        // present. Typing before this could race the form's own load.
        compose.waitFor { (change.viewModel.currentState.value as ScreenStateData).run { responseOrder?.trackNumber == underWay.trackNumber && responseDestination != null } }
        // Two text fields are present now, and the address-details field is told apart by its
        // label text.
        compose.onNode(hasSetTextAction() and hasText("جزئیات آدرس")).performTextInput("پلاک ۱۲")
        compose.onNodeWithText("ویرایش آدرس گیرنده").performClick()
        // The server's change history has to record this order id with the typed detail. That
        // proves the details travelled with the new point.
        compose.waitFor { data.changeDestination.history.any { it.orderId == underWay.id && it.detail == "پلاک ۱۲" } }
        backTo(page)

        // The registered order: moved to the first locker.
        compose.onNode(hasSetTextAction()).performTextReplacement(registered.trackNumber)
        compose.onNodeWithText("تغییر مقصد به لاکر").performClick()
        compose.waitForScreen { it is ChangeLockerScreen }
        // The test expects the first of the server's lockers to be listed, found by its
        // description text.
        val locker = data.checkout.lockers.first()
        compose.waitForText(locker.description)
        compose.onNodeWithText(locker.description).performClick()
        // The move is confirmed on the server data itself: the order's lockerId becomes the
        // clicked locker's id.
        compose.waitFor { data.orders.ordersOf(mobile).first { it.id == registered.id }.lockerId == locker.id }
    }
}
