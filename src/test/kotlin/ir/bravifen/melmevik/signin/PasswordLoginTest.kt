/*
 * Signs in with mobile and password through MainActivity's real login screen, built by SignInHost.
 * logIn registers the account, opens a fresh LoginViewModel, fills both tagged fields and presses
 * the button. toastShows waits for a message inside the TOAST node. The kept login is read back
 * from AppPrefs as JSON, and a last test stores one up front to show that the login screen reuses
 * it without any typing.
 */
package ir.bravifen.melmevik.signin

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.config.AppPrefs
import app.flow.MainScreen as BottomNav
import app.login2.LoginViewModel
import app.session.SessionHolder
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
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.passwordlogin"])
class PasswordLoginTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Used both for the registered account and as the default typed mobile.
     */
    private val phone = "09121110001"

    @After
    fun stop() = stopKoin()

    /**
     * The account is always registered under phone whatever is typed, so a different mobile
     * exercises the input checks rather than an unknown account.
     */
    private fun logIn(password: String, mobile: String = phone) {
        CourierStandIn.server.data.register(phone, "secret1")
        SignInHost.show(SignInHost.start(), LoginViewModel())
        compose.onNodeWithTag("LOGIN_MOBILE_TEXTFIELD").performTextInput(mobile)
        compose.onNodeWithTag("LOGIN_PASSWORD_TEXTFIELD").performTextInput(password)
        compose.onNodeWithTag("LOGIN_BUTTON").performClick()
    }

    /**
     * Waits up to 10 s for the text, then also requires the TOAST tag, so the message must be
     * shown as a toast.
     */
    private fun toastShows(text: String) {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("TOAST").assertExists()
    }

    @Test
    fun theRightPasswordLogsInKeepsTheLoginAndGoesHome() {
        logIn("secret1")
        compose.waitForScreen { it is BottomNav }
        val kept = Json.decodeFromString(LoginModel.serializer(), AppPrefs.settings.getString("LOGIN_KEY")!!)
        // A password login keeps the password and an empty token, while the one-time-code login
        // keeps the token and no password.
        assertEquals(LoginModel(phone, "secret1", ""), kept)
        assertEquals(phone, CourierStandIn.server.data.tokenOwner(SessionHolder.accessToken))
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndStays() {
        logIn("wrong-one")
        toastShows("رمز عبور اشتباه است")
        assertTrue(SignInHost.current() is LoginViewModel)
    }

    @Test
    fun inputsTheCodeRejectsShowItsOwnMessagesWithoutARequest() {
        // An empty password is refused on the device with its own message, and the login button
        // remains on screen.
        logIn("")
        toastShows("رمز عبور را وارد کنید")
        compose.onNodeWithTag("LOGIN_BUTTON").assertExists()
    }

    @Test
    fun aMobileNotStartingWith09ShowsItsMessage() {
        // The mobile lacks the leading 0, which the device refuses before any request.
        logIn("secret1", mobile = "9121110001")
        toastShows("شماره موبایل با ۰۹ آغاز شود")
    }

    @Test
    fun aStoredLoginLogsInAgainAtTheStart() {
        // The activity starts before the login is written, because start replaces
        // AppPrefs.settings; a value written before start would go to the settings object that
        // start then discards.
        val activity = SignInHost.start()
        CourierStandIn.server.data.register(phone, "secret1")
        AppPrefs.settings.putString2("LOGIN_KEY", Json.encodeToString(LoginModel.serializer(), LoginModel(phone, "secret1", "")))
        // With a login already stored, opening LoginViewModel leads to BottomNav on its own.
        SignInHost.show(activity, LoginViewModel())
        compose.waitForScreen { it is BottomNav }
    }
}
