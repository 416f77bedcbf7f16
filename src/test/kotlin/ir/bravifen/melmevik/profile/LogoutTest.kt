/*
 * Checks that tapping the account page's exit row ends the session. openAccountPage signs in and
 * lands on the account page, and a saved login is then written to AppPrefs. After the tap the
 * login screen is expected alone on the navigation stack, with the token, the logged-in flag and
 * the saved login all cleared.
 */
package ir.bravifen.melmevik.profile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.config.AppPrefs
import app.login2.LoginViewModel
import app.session.SessionHolder
import ir.bravifen.melmevik.home.openAccountPage
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The account page's exit row (SupportScreen kind 7's AccountMenu) on MainActivity's stack. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w360dp-h800dp", instrumentedPackages = ["ir.bravifen.melmevik.sandbox.logout"])
class LogoutTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    @Test
    fun exitDropsTheSessionAndTheSavedLoginAndShowsTheLogin() {
        compose.openAccountPage("09120000041")
        // Written after sign-in, so it is the exit tap, not the sign-in, that has to clear it.
        AppPrefs.settings.putString2("LOGIN_KEY", "{\"phoneNumber\":\"09120000041\",\"password\":\"secret\"}")

        compose.onNodeWithText("خروج").performClick()
        compose.waitForScreen { it is LoginViewModel }
        // Puts all three values in one list so a failure reports them together; empty strings and
        // false are the cleared states.
        assertEquals(listOf("", false, ""), listOf(SessionHolder.accessToken, SessionHolder.loggedIn, AppPrefs.settings.getString("LOGIN_KEY")))
        // Exactly one screen means the stack was reset to the login rather than having the login
        // pushed on top.
        assertEquals(1, ui.components.NavigationHost.current.value!!.screens.size)
    }
}
