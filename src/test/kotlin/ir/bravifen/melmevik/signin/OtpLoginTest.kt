/*
 * Drives the one-time-code sign-in through the real screens under Robolectric. SignInHost.start
 * brings up Koin, MainActivity and the preferences. askForACode then opens a fresh LoginViewModel
 * and taps the code button. waitForScreen pumps the main looper until the expected screen is on
 * top. The code is read straight from CourierStandIn's server data, so no message delivery is
 * involved, and stopKoin after each test lets the next start begin Koin again.
 */
package ir.bravifen.melmevik.signin

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.config.AppPrefs
import app.flow.MainScreen as BottomNav
import app.login2.LoginViewModel
import app.session.SessionHolder
import app.ui.input.VerificationScreen
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import kotlinx.serialization.json.Json
import login.LoginModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.otplogin"])
class OtpLoginTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    /**
     * Starts everything afresh on each call, so a number registered on the server before it is
     * already known when the request arrives.
     */
    private fun askForACode(mobile: String) {
        SignInHost.show(SignInHost.start(), LoginViewModel())
        compose.onNodeWithTag("LOGIN_MOBILE_TEXTFIELD").performTextInput(mobile)
        // The button is found by its visible text rather than a tag, and it is scrolled into view
        // before the click so the click lands even when the form pushes it below the visible area.
        compose.onNodeWithText("ورود با رمز یکبار مصرف").performScrollTo().performClick()
    }

    @Test
    fun theTextedCodeLogsInGoesHomeAndTheLoginIsKept() {
        // The account must exist before the request; otherwise the server answers with its
        // not-found message, as the second test shows.
        CourierStandIn.server.data.register("09121110003", "secret1")
        askForACode("09121110003")
        compose.waitForScreen { it is VerificationScreen }
        assertEquals("09121110003", (SignInHost.current() as VerificationScreen).phoneNumber)
        // lastCode gives the most recent code issued for the number, and the !! fails the test if
        // the request never reached the server.
        val code = CourierStandIn.server.data.lastCode("09121110003")!!
        compose.onNodeWithTag("VERIFICIATION_CODE_TEXT_FIELD").performTextInput(code)
        compose.onNodeWithTag("VERIFICIATION_SEND_CODE_BUTTON").performClick()
        compose.waitForScreen { it is BottomNav }
        // tokenOwner maps the session's token back to an account, which shows that the login
        // belongs to this number.
        assertEquals("09121110003", CourierStandIn.server.data.tokenOwner(SessionHolder.accessToken))
        // Kept without a password, as the start reads a one-time-code login back (LoginedOtp).
        val kept = Json.decodeFromString(LoginModel.serializer(), AppPrefs.settings.getString("LOGIN_KEY")!!)
        assertEquals(LoginModel("09121110003", null, SessionHolder.accessToken), kept)
        // With the in-memory token cleared, a second arrival at BottomNav can only come from the
        // stored login, and the restored token must equal the kept one.
        SessionHolder.accessToken = ""
        SignInHost.show(SignInHost.start(), LoginViewModel())
        compose.waitForScreen { it is BottomNav }
        assertEquals(kept.token, SessionHolder.accessToken)
    }

    @Test
    fun anUnknownMobileShowsTheServersMessageAndStays() {
        askForACode("09121118888")
        // Waits up to 10 s for the server's text anywhere in the tree; no code screen is pushed,
        // so LoginViewModel stays on top.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("حساب کاربری با این شماره موبایل یافت نشد")).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(SignInHost.current() is LoginViewModel)
    }
}
