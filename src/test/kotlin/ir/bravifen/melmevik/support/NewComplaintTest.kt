/*
 * Logs in, opens SupportScreen over the home, then types and searches the account's order tracking
 * code before filling and submitting the complaint form. The first test submits with parts missing
 * and waits for each of the code's messages. It then chooses the parent reason, its child and a
 * text, and checks both the complaint CourierStandIn received and that the complaint's number
 * shows. The second test chooses a child under one parent, switches to a parent without children,
 * and expects that parent to be the reason filed.
 */
package ir.bravifen.melmevik.support

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.complaint.State
import app.complaint.SupportScreen
import app.estimate.ui.Navigator
import app.registration.RegistrationSuccessScreen
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.awaitOnMainLooper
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

/** A new complaint on the complaint screen (SupportScreen kind 0), opened over the home on MainActivity. */
@RunWith(RobolectricTestRunner::class)
// A phone-sized screen: the form does not scroll, and its button lies below the default 470dp
// (and below 800dp once the subject and the text show).
@Config(application = android.app.Application::class, qualifiers = "w360dp-h1000dp", instrumentedPackages = ["ir.bravifen.melmevik.sandbox.newcomplaint"])
class NewComplaintTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    private val support = CourierStandIn.server.data.support
    private lateinit var screen: SupportScreen
    /**
     * Reads afresh on each call, so every wait sees the latest form state.
     */
    private fun state() = screen.formModel.currentState.value as State
    /**
     * The button is the node that has this text and is also clickable.
     */
    private fun submit() = compose.onNode(hasText("ثبت شکایت") and hasClickAction()).performClick()

    /** Logs [mobile] in, opens the complaint screen over the home and finds the account's first order there. */
    private fun findOrder(mobile: String): String {
        // Waits until the home lists an ongoing order, because the search below needs one.
        compose.logInToHome(mobile) { it.ongoingOrders.isNotEmpty() }
        // Takes the first order the server holds for this mobile number; its code is typed below.
        val order = CourierStandIn.server.data.orders.orders.first { it.owner == mobile }
        screen = SupportScreen()
        Navigator.navigate(screen)
        compose.waitForScreen { it === screen && !state().isLoading }
        compose.onNodeWithText("کد رهگیری سفارش").performTextInput(order.trackNumber)
        compose.onNodeWithText("جستجو").performClick()
        compose.waitForScreen { state().trackingOrderResponse != null }
        return order.trackNumber
    }

    /** Without a reason, or a parent's child, the code's message shows; with both the complaint is filed and its number shown. */
    @Test
    fun aComplaintNeedsItsReasonsAndIsFiledAboutTheOrder() {
        // Only these two reasons exist, and week is a child of late.
        support.complaintReasons.clear()
        val late = support.addComplaintReason("تاخیر در تحویل")
        val week = support.addComplaintReason("بیش از یک هفته", late)
        val trackNumber = findOrder("09121110082")
        // The message shows, then goes (after TOAST_MILLIS), leaving the button free again; it is
        // looked for on the main looper alone, as Compose's clock would run the toast's time out.
        val toast = { text: String ->
            awaitOnMainLooper { state().toastMessage?.message == text }
            compose.waitForScreen { state().toastMessage == null }
        }

        // Nothing is chosen yet, so the first message shows; the next submit, with a parent but no
        // child, gives the second message.
        submit()
        toast("سرویس را انتخاب کنید")
        compose.onNodeWithText("انتخاب سرویس").performClick()
        compose.onNodeWithText(late.description).performClick()
        submit()
        toast("موضوع را انتخاب کنید")
        compose.onNodeWithText("موضوع").performClick()
        compose.onNodeWithText(week.description).performClick()
        // The second editable node takes the complaint's text.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("بسته هنوز نرسیده")
        submit()
        compose.waitForScreen { it is RegistrationSuccessScreen }
        // The newest complaint held is the one this submit created.
        val filed = support.complaints.last()
        // The child reason is filed rather than its parent, together with the searched tracking
        // code and the text.
        assertEquals(listOf(week.id, trackNumber, "بسته هنوز نرسیده"), listOf(filed.reason.id, filed.contractNumber, filed.description))
        // The filed complaint's own tracking number is shown on the success screen.
        compose.onNodeWithText(filed.trackNumber).assertExists()
    }

    /** A child chosen under one parent goes with it: another parent without children is filed as itself. */
    @Test
    fun anotherParentDropsTheChildChosenUnderTheFirst() {
        support.complaintReasons.clear()
        val late = support.addComplaintReason("تاخیر در تحویل")
        val week = support.addComplaintReason("بیش از یک هفته", late)
        val damaged = support.addComplaintReason("آسیب دیدگی")
        findOrder("09121110083")
        compose.onNodeWithText("انتخاب سرویس").performClick()
        compose.onNodeWithText(late.description).performClick()
        compose.onNodeWithText("موضوع").performClick()
        compose.onNodeWithText(week.description).performClick()
        // Tapping the service field, which now shows the parent's name, opens the list again so
        // another parent can be picked.
        compose.onNodeWithText(late.description).performClick()
        compose.onNodeWithText(damaged.description).performClick()
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("جعبه شکسته است")
        submit()
        compose.waitForScreen { it is RegistrationSuccessScreen }
        // The reason filed has damaged's id, not week's.
        assertEquals(damaged.id, support.complaints.last().reason.id)
    }
}
