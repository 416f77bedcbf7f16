/*
 * Opens the account page, taps its requests entry and waits for the ticket form on SupportScreen,
 * whose view model is a TicketOnIntent. It picks the second of two reasons, types a text and sends
 * it. It then checks the success toast, the cleared body and the ticket held by CourierStandIn.
 * Finally it opens the ticket list, an OrderScreen, and waits for the new ticket's text, reason,
 * status and view link.
 */
package ir.bravifen.melmevik.support

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import app.callbacks2.State
import app.complaint.SupportScreen
import app.order.OrderScreen
import app.viewmodel.TicketOnIntent
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.home.openAccountPage
import ir.bravifen.melmevik.signin.SignInHost
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import ir.bravifen.melmevik.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import toast.ToastType
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The new-ticket form (SupportScreen kind 8, the account menu's requests), sending to the courier stand-in; its "درخواست های من" then lists the ticket. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (a different instrumentation configuration): after some combination of
// the earlier Compose tests in the same sandbox, Compose never goes idle (see README).
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.support"])
class NewTicketTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val support = CourierStandIn.server.data.support

    @After
    fun stop() = stopKoin()

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aTicketSentFromTheFormIsThenListed() {
        // Both lists are cleared, so the one ticket and the two reasons below are all there is.
        support.tickets.clear()
        support.ticketReasons.clear()
        support.addTicketReason("پیگیری بسته")
        support.addTicketReason("پرداخت")
        compose.openAccountPage("09121310004")
        // The label contains a zero-width non-joiner, so the text matched here must contain it
        // too.
        compose.onNodeWithText("درخواست\u200cها").performClick()
        compose.waitForScreen { it is SupportScreen && it.title == "درخواست پشتیبانی" }
        val form = (SignInHost.current() as SupportScreen).viewModel as TicketOnIntent
        // Reads on each call, so every check sees the current state.
        val state = { form.currentState.value as State }
        // The form is used only after its ticket list has loaded.
        compose.waitFor { state().listTicketResponse != null }

        // The second node with this text is the one that opens the reasons.
        compose.onAllNodes(hasText("موضوع"))[1].performClick()
        compose.waitFor { shows("پرداخت") }
        compose.onNode(hasText("پرداخت")).performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("مبلغ دو بار کسر شد")
        compose.onNode(hasText("ارسال درخواست")).performClick()
        compose.waitFor { state().toastMessage != null }
        assertEquals("درخواست شما ثبت شد", state().toastMessage!!.message)
        assertEquals(ToastType.SUCCESS, state().toastMessage!!.type)
        // Sending a ticket empties the body field.
        assertEquals("", form.form.body.value)
        // The only ticket held is the one just sent.
        assertEquals(listOf("مبلغ دو بار کسر شد"), support.tickets.map { it.description })

        // The ticket list ("my requests") then shows it.
        compose.onNode(hasText("درخواست های من")).performClick()
        compose.waitForScreen { it is OrderScreen }
        compose.waitFor { shows("مبلغ دو بار کسر شد") }
        // The new ticket's row shows its reason, its status and its view action.
        assertTrue(shows("پرداخت") && shows("در حال بررسی") && shows("مشاهده"))
    }
}
