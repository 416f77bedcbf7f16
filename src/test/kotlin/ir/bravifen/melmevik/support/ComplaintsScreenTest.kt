/*
 * Files two complaints at CourierStandIn, logs in, opens the support hub SupportScreen(1) and taps
 * its complaint-tracking tile to reach ComplaintsScreen. Once the newer complaint shows, both
 * cards are checked. The search box is then used twice. An unknown code must show the server's
 * message while the list stays, and a filed code must leave only that complaint's card.
 */
package ir.bravifen.melmevik.support

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.complaint.SupportScreen
import app.complaint3.ComplaintsScreen
import app.estimate.ui.Navigator
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.home.logInToHome
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The complaints list (ComplaintsScreen) from the support hub's "پیگیری شکایت" tile, and its search of an unknown and a known code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h1000dp", instrumentedPackages = ["ir.bravifen.melmevik.sandbox.complaintsscreen"])
class ComplaintsScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    @Test
    fun theTileListsTheComplaintsAndTheSearchShowsTheFoundOneOrTheServersMessage() {
        val support = CourierStandIn.server.data.support
        // Cleared first so only these two complaints are listed.
        support.complaints.clear()
        val reason = support.addComplaintReason("تاخیر", support.addComplaintReason("ارسال"))
        // Contract numbers follow the index, so the second complaint carries "ORD-1", which is
        // checked on screen below.
        val filed = listOf("بسته دیر رسید", "پیک تماس نگرفت").mapIndexed { i, text -> support.insertComplaint(reason.id, "ORD-$i", text)!! }
        compose.logInToHome("09121310021") { true }
        val hub = SupportScreen(1)
        Navigator.navigate(hub)
        compose.waitForScreen { it === hub }
        compose.onNodeWithText("پیگیری شکایت").performClick()
        compose.waitForScreen { it is ComplaintsScreen }
        // Waits up to ten seconds for the newest complaint, because the list loads after the
        // screen opens.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("پیک تماس نگرفت")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("بسته دیر رسید").assertExists()
        compose.onNodeWithText("ORD-1").assertExists()
        // The search button is found as the clickable node inside the text field; the same node is
        // clicked for both searches.
        val search = compose.onNode(hasClickAction() and hasAnyAncestor(hasSetTextAction()))
        // An unknown code: the server's message in the code's error toast; the list stays.
        compose.onNode(hasSetTextAction()).performTextInput("123")
        search.performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("شکایتی با این کد پیگیری یافت نشد")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("بسته دیر رسید").assertExists()
        // A known code: the found complaint is the list's only card.
        compose.onNode(hasSetTextAction()).performTextReplacement(filed[1].trackNumber)
        search.performClick()
        // The older complaint's card disappearing shows that the found complaint has replaced the
        // list.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("بسته دیر رسید")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("پیک تماس نگرفت").assertExists()
    }
}
