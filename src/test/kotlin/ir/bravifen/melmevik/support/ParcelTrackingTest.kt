/*
 * Logs a number in, taps the home's bank services link and waits for the parcel tracking page on
 * SupportScreen. An unknown code must show the server's message in a toast. The code of one of the
 * account's orders in a given state must open OrderScreen and show every tracking step's title.
 */
package ir.bravifen.melmevik.support

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.complaint.SupportScreen
import app.order.OrderScreen
import courier.server.trackingSteps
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

/** The home's bank services link, the parcel tracking page (SupportScreen kind 5), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h891dp", instrumentedPackages = ["ir.bravifen.melmevik.sandbox.parceltracking"])
class ParcelTrackingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    @Test
    fun aTypedCodeShowsItsStepsOrTheServersMessage() {
        val mobile = "09121300032"
        compose.logInToHome(mobile) { true }
        // Takes the first of this account's orders in that state; its code is typed below.
        val order = CourierStandIn.server.data.orders.ordersOf(mobile).first { it.state == "در حال ارسال" }
        compose.onNodeWithText("خدمات بانک\u200cها").performClick()
        compose.waitForScreen { it is SupportScreen && it.title == "رهگیری بسته" }
        val page = SignInHost.current() as SupportScreen

        // The field is found by its test tag.
        compose.onNodeWithTag("TRACKING_CODE").performTextInput("TRK9999")
        compose.onNodeWithText("رهگیری").performClick()
        // The message is read from the view model's state, not from the screen.
        compose.waitFor { page.viewModel.currentState.value.toastMessage?.message == "سفارشی با این مشخصات یافت نشد" }

        // Replacement clears the unknown code first.
        compose.onNodeWithTag("TRACKING_CODE").performTextReplacement(order.trackNumber)
        compose.onNodeWithText("رهگیری").performClick()
        compose.waitForScreen { it is OrderScreen }
        // Every step that trackingSteps yields for the order must appear, and each title is waited
        // for in turn.
        order.trackingSteps().forEach { compose.waitForText(it.title) }
    }
}
