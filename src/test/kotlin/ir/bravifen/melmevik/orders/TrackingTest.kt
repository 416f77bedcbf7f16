/*
 * Exercises the tracking page from two entries: the complaint form's found order, and a page
 * opened directly for numbers that have no steps. The first test searches a track number on a
 * SupportScreen, opens the result's details, counts each step's title, then drives the footer's
 * change of destination and complaint through TrackingState's functions. Screen identity (=== and
 * !==) tells apart instances of the same type on the stack. The second test loops over an order
 * that has not been collected and an unknown number; it expects a dialog message and no states,
 * and the dialog's dismissal leaves the page.
 */
package ir.bravifen.melmevik.orders

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.complaint.State
import app.complaint.SupportScreen
import app.estimate.ui.Navigator
import app.order.OrderScreen
import app.actions2.ScreenStateData
import app.ui.screen2.ComposeScreen
import ui.components.NavigationHost
import app.sheet.SuggestDialogState
import courier.server.trackingSteps
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.home.logInToHome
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
import tracking.TrackingState

/** The tracking page (app.order.OrderScreen's tracking kind), opened from the complaint form's found order, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.tracking"])
class TrackingTest {
    /**
     * The empty rule launches no activity; logInToHome starts one.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Stops the global Koin context so the next test starts its own.
     */
    @After
    fun stop() = stopKoin()

    /**
     * A getter, so the server's orders are read on every use.
     */
    private val orders get() = CourierStandIn.server.data.orders

    @Test
    fun theFoundOrdersDetailsShowItsWay() {
        val mobile = "09121310001"
        // The home counts as ready only once it lists ongoing orders.
        compose.logInToHome(mobile) { it.ongoingOrders.isNotEmpty() }
        val order = orders.ordersOf(mobile).first { it.state == "در حال ارسال" }
        val form = SupportScreen()
        Navigator.navigate(form)
        // Compares by identity, to wait for this exact form instance.
        compose.waitForScreen { it === form }
        compose.onNodeWithText("کد رهگیری سفارش").performTextInput(order.trackNumber)
        compose.onNodeWithText("جستجو").performClick()
        // The search has finished once the form's state holds a response.
        compose.waitFor { (form.formModel.currentState.value as State).trackingOrderResponse != null }
        compose.onNodeWithText("جزئیات سفارش").performClick()
        compose.waitForScreen { it is OrderScreen }
        val page = SignInHost.current() as OrderScreen
        compose.waitForText("ارسال به شهر مقصد")
        compose.onNodeWithText("رهگیری بسته").assertExists()
        // Each step of the order's way is listed once (the latest also heads the summary card).
        val steps = order.trackingSteps()
        // Every title but the last appears once, and the latest appears twice because the summary
        // card shows it too; with three steps the counts are 1, 1, 2. The title is the assertion
        // message.
        steps.forEachIndexed { i, step ->
            assertEquals(step.title, if (i == steps.lastIndex) 2 else 1, compose.onAllNodesWithText(step.title).fetchSemanticsNodes().size)
        }
        // Under way: the footer's change of destination opens the order's change of the receiver's address.
        val state = page.viewModel.currentState.value as TrackingState
        // The page's data holds exactly one entry, and it is in the ongoing status.
        assertEquals("جاری", state.data!!.single().status)
        // Calls the footer's action on the state directly rather than clicking it.
        state.changeDestination()
        compose.waitForScreen { it is ComposeScreen }
        val change = SignInHost.current() as ComposeScreen
        // The change screen has loaded this order once its response's track number matches.
        compose.waitFor { (change.viewModel.currentState.value as ScreenStateData).responseOrder?.trackNumber == order.trackNumber }
        // Runs the back navigation on the main thread after compose is idle.
        compose.runOnIdle { NavigationHost.back() }
        // The same page instance comes back after back.
        compose.waitForScreen { it === page }
        // The footer's complaint: the complaint form, its order found by the track number.
        state.submitComplaint()
        // A new complaint form, not the one the test opened earlier.
        compose.waitForScreen { it is SupportScreen && it !== form }
        val complaint = SignInHost.current() as SupportScreen
        // The new form looks the order up itself and finds it by its order number.
        compose.waitFor { (complaint.formModel.currentState.value as State).trackingOrderResponse?.orderNo == order.orderNumber }
    }

    /** An order not yet collected names its state; an unknown number is a wrong code. Either dialog leaves the page. */
    @Test
    fun withoutStatesTheDialogSaysWhy() {
        val mobile = "09121310002"
        compose.logInToHome(mobile) { it.ongoingOrders.isNotEmpty() }
        val waiting = orders.ordersOf(mobile).first { it.state == "ثبت شده" }
        for ((number, message) in listOf(waiting.trackNumber to "سفارش شما در وضعیت ثبت شده می\u200cباشد",
            "TRK0" to "کد رهگیری اشتباه است. درصورت صحیح وارد کردن کد صبر کنید تا ماموران ما بسته را از شما تحویل بگیرند")) {
            // Opens the page straight for the number, without going through a search.
            val screen = OrderScreen(number, false)
            Navigator.navigate(screen)
            // The page reports why it has nothing to show through SuggestDialogState's message.
            compose.waitFor { SuggestDialogState.current.value?.message == message }
            // No tracking states are loaded in either case.
            assertEquals(null, (screen.viewModel.currentState.value as TrackingState).data?.single()?.states?.firstOrNull())
            compose.onNodeWithText("متوجه شدم").performClick()
            // Dismissing the dialog leaves the page, so the next iteration starts from a screen
            // that is not an OrderScreen.
            compose.waitForScreen { it !is OrderScreen }
        }
    }
}
