/*
 * Registers a second receiver for an order from the change of destination request list and checks
 * the record CourierStandIn's server keeps, keyed by order id. openForm signs in through the home
 * screen, opens the request list from the change destination page's header icon, waits for both
 * order rows, and clicks the chosen row's second receiver button. The neighbour test fills a
 * dialog form, and the other test saves straight from the bar. The server's secondReceivers map is
 * the source of truth for every check, and the shows and dialogShows helpers only test for
 * presence, so they can serve as wait conditions.
 */
package ir.bravifen.melmevik.orders

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import app.checkout.AddressScreen
import app.destination.ui.ChangeDestinationScreen
import app.order.OrderScreen
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.home.logInToHome
import ir.bravifen.melmevik.signin.SignInHost
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import ir.bravifen.melmevik.waitFor
import courier.server.SecondReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The change of destination list (OrderScreen kind 2) and an order's second receiver (AddressScreen flow type 3), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
// The program's screen (ProgramStart's), on which the neighbour's form fits.
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.secondreceiver"], qualifiers = "w411dp-h891dp")
class SecondReceiverTest {
    /**
     * The empty rule launches no activity; openForm starts one through SignInHost.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Held once per test instance; the tests read the map through it after the app's requests.
     */
    private val data = CourierStandIn.server.data

    /**
     * Counts matching nodes instead of asserting, so it returns false rather than failing and can
     * drive waitFor.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Stops the global Koin context so the next test starts its own.
     */
    @After
    fun stop() = stopKoin()

    /** From the home's change destination page, its header icon's list, then the second receiver form of its [row] (0 TRK5003, 1 TRK5004). */
    private fun openForm(mobile: String, row: Int): androidx.activity.ComponentActivity {
        // The activity is returned so the test can press back on it later.
        val activity = SignInHost.start()
        // The always-true condition accepts the home screen in any state.
        compose.logInToHome(mobile, activity) { true }
        compose.onNodeWithText("تغییر مقصد").performClick()
        compose.waitForScreen { it is ChangeDestinationScreen }
        compose.onNodeWithContentDescription("لیست درخواست های تغییر مقصد").performClick()
        compose.waitForScreen { it is OrderScreen }
        // Both rows must be present before the buttons are indexed, or the index could point at
        // the wrong row.
        compose.waitFor { shows("TRK5003") && shows("TRK5004") }
        // Buttons are picked by position: index 0 belongs to the row the server keys as 5003, and
        // index 1 to 5004.
        compose.onAllNodesWithText("ثبت گیرنده دوم")[row].performScrollTo().performClick()
        compose.waitForScreen { it is AddressScreen }
        return activity
    }

    /**
     * True while any dialog node is in the tree.
     */
    private fun dialogShows() = compose.onAllNodes(isDialog()).fetchSemanticsNodes().isNotEmpty()

    /**
     * A node that takes text input and carries the given text, so the empty field is found by its
     * hint and not by a label with the same words.
     */
    private fun type(field: String, text: String) =
        compose.onNode(hasSetTextAction() and hasText(field)).performTextInput(text)

    @Test
    fun aNeighbourBecomesTheOrdersSecondReceiver() {
        val activity = openForm("09120000071", 0)
        // Picking this receiver type opens the form in a dialog.
        compose.onNodeWithText("همسایه").performClick()
        compose.waitFor { dialogShows() }
        // Limited to the dialog's save button, since the screen's bar has a button with the same
        // text.
        val save = compose.onNode(hasText("ثبت اطلاعات") and hasAnyAncestor(isDialog()))
        // The empty form shows the code's messages, and its save sends nothing.
        assertTrue(shows("نام را وارد کنید"))
        // Invokes the click action directly through semantics instead of a touch on screen.
        save.performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        // The empty form's save stores nothing for the order.
        assertNull(data.address.secondReceivers["5003"])

        type("نام و نام خانوادگی مخاطب را وارد کنید", "رضا کاظمی")
        type("شماره موبایل مخاطب را وارد کنید", "09123334455")
        type("پلاک را وارد کنید", "۱۲")
        save.performSemanticsAction(SemanticsActions.OnClick)
        // Waits for both the stored record and the dialog closing, since the dialog only goes away
        // after the save.
        compose.waitFor { data.address.secondReceivers["5003"] != null && !dialogShows() }
        // The neighbour record stores the typed name, mobile and plate, with its last two fields
        // left null.
        assertEquals(SecondReceiver("NEIGHBOR", "رضا کاظمی", "09123334455", "۱۲", null, null), data.address.secondReceivers["5003"])

        // Back on the list, the row shows its second receiver and takes no other.
        activity.onBackPressedDispatcher.onBackPressed()
        compose.waitFor { shows("رضا کاظمی") }
        assertTrue(shows("همسایه"))
        // Once a row has its second receiver, its button is disabled.
        compose.onAllNodesWithText("ثبت گیرنده دوم")[0].assertIsNotEnabled()
    }

    @Test
    fun theBarSavesTheAccountHolderAsMyself() {
        openForm("09120000072", 1)
        // The bar's save, with no type chosen, stores the signed-in account itself as the
        // receiver.
        compose.onNodeWithText("ثبت اطلاعات").performClick()
        compose.waitFor { data.address.secondReceivers["5004"] != null }
        assertEquals("MYSELF", data.address.secondReceivers["5004"]!!.type)
        // The saved cell number is the account's own mobile.
        assertEquals("09120000072", data.address.secondReceivers["5004"]!!.cellNumber)
    }
}
