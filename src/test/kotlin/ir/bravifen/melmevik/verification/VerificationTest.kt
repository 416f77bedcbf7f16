/*
 * Checks the code step of registration. registered puts a pending account into CourierStandIn's
 * server data, has the server send a code, and shows VerificationScreen for that number through
 * SignInHost. Codes are entered through the tagged field and button, or emitted on EventBus the
 * way a read text message would be. Success is judged on the server's accounts, the token owner
 * and the login saved in AppPrefs. Failure is judged on the toast text, the screen still showing
 * and no account being made.
 */
package ir.bravifen.melmevik.verification

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.config.AppPrefs
import app.flow.MainScreen
import app.session.SessionHolder
import app.ui.input.VerificationScreen
import app.ui.screen.TOAST_MILLIS
import courier.server.PendingAccount
import eventbus.EventBus
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.signin.SignInHost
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The verification screen after registration: the code the stand-in sent by text message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.verification"])
class VerificationTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    /**
     * This is a getter, so each use reads the server's current data.
     */
    private val data get() = CourierStandIn.server.data

    /** A registration waiting for its code, as api/Account/Register leaves it; the screen for it. */
    private fun registered(mobile: String): String {
        // The password here must match the one passed to VerificationScreen, and the created
        // account is checked against it.
        data.pendingAccounts[mobile] = PendingAccount("علی", "رضایی", "secret1")
        // sendCode returns the code it stored for mobile, so the tests know the right code without
        // reading a message.
        val code = data.sendCode(mobile)
        SignInHost.show(SignInHost.start(), VerificationScreen(mobile, "secret1"))
        return code
    }

    private fun send(code: String) {
        compose.onNodeWithTag("VERIFICIATION_CODE_TEXT_FIELD").performTextInput(code)
        compose.onNodeWithTag("VERIFICIATION_SEND_CODE_BUTTON").performClick()
    }

    /** A toast shows for a while: the test's clock moves a frame at a time until it is there. */
    private fun waitForText(text: String) {
        // With auto-advance off, each pass idles the main looper and moves the clock by one frame.
        // That way the toast is caught while it shows instead of being skipped past.
        compose.mainClock.autoAdvance = false
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeByFrame()
            compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
        }
        compose.mainClock.autoAdvance = true
    }

    @Test
    fun theCodeMakesTheAccountLogsInAndGoesHome() {
        send(registered("09121110011"))
        compose.waitForScreen { it is MainScreen }
        assertEquals("secret1", data.accounts["09121110011"])
        // The access token held in SessionHolder must belong to this number on the server.
        assertEquals("09121110011", data.tokenOwner(SessionHolder.accessToken))
        // The login is saved as JSON under LOGIN_KEY, and its phone number and password must match
        // the registration.
        val saved = Json.decodeFromString(LoginModel.serializer(), AppPrefs.settings.getString("LOGIN_KEY")!!)
        assertEquals("09121110011" to "secret1", saved.phoneNumber to saved.password)
    }

    @Test
    fun aCodeReadFromTheTextMessageIsSentAtOnce() {
        val code = registered("09121110012")
        // This lets the screen finish composing before the code is emitted on EventBus.
        compose.waitForIdle()
        EventBus.events.tryEmit(code)
        compose.waitForScreen { it is MainScreen }
        assertEquals("secret1", data.accounts["09121110012"])
    }

    @Test
    fun wrongAndShortCodesShowTheirMessagesAndStay() {
        val code = registered("09121110013")
        send("123")
        waitForText("کد تایید کوتاه است")
        // The short code never reached the server, so the sent one still holds.
        assertEquals(code, data.codes["09121110013"])
        // The toast goes after its time, uncovering the button.
        compose.mainClock.advanceTimeBy(TOAST_MILLIS)
        compose.onNodeWithTag("VERIFICIATION_CODE_TEXT_FIELD").performTextInput(if (code == "99999") "98" else "99")
        compose.onNodeWithTag("VERIFICIATION_SEND_CODE_BUTTON").performClick()
        waitForText("کد تایید اشتباه است")
        // A wrong code leaves the verification screen current and creates no account.
        assertTrue(SignInHost.current() is VerificationScreen)
        assertTrue(data.accounts["09121110013"] == null)
    }
}
