/*
 * Checks the ticket list screen end to end through the UI. The server's ticket store is emptied
 * and given one ticket under a new reason. Then a number is logged in to the account page, and two
 * menu entries are tapped to reach the OrderScreen. Counting the nodes that show the ticket's text
 * proves the list holds it once, and after the card's button is tapped the count rises to two.
 */
package ir.bravifen.melmevik.support

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.order.OrderScreen
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.home.openAccountPage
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

/** The account menu's requests, then the form's "درخواست های من" (OrderScreen kind 0): the tickets listed, a card's tap shows its details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.ticketdetail"])
class TicketDetailTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    @Test
    fun aTicketsCardOpensItsDetails() {
        val support = CourierStandIn.server.data.support
        // Clearing first leaves the inserted ticket as the only one, so the count of 1 below holds
        // whatever the store contained before.
        support.tickets.clear()
        support.insertTicket(support.addTicketReason("پرداخت").id, "مبلغ دو بار کسر شد")
        compose.openAccountPage("09121310003")
        compose.onNodeWithText("درخواست\u200cها").performClick()
        compose.onNodeWithText("درخواست های من").performClick()
        compose.waitForScreen { it is OrderScreen }
        compose.waitForText("مبلغ دو بار کسر شد")
        assertEquals(1, compose.onAllNodes(hasText("مبلغ دو بار کسر شد")).fetchSemanticsNodes().size)
        // onNodeWithText needs exactly one match, so this tap also depends on the list showing a
        // single card.
        compose.onNodeWithText("مشاهده").performClick()
        // The details' dialog repeats the ticket's text over the list.
        compose.waitFor { compose.onAllNodes(hasText("مبلغ دو بار کسر شد")).fetchSemanticsNodes().size == 2 }
    }
}
