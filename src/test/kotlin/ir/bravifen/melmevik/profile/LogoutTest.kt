package ir.bravifen.melmevik.profile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.complaint.SupportScreen
import app.config.AppPrefs
import app.login2.LoginViewModel
import app.session.SessionHolder
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.signin.SignInHost
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ir.bravifen.melmevik.waitFor

/** The account page's exit row (SupportScreen kind 7's AccountMenu) on MainActivity's stack. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.logout"])
class LogoutTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    @Test
    fun exitDropsTheSessionAndTheSavedLoginAndShowsTheLogin() {
        val activity = SignInHost.start()
        // The page's own profile load would leave it (ProfileEffectHandler); unsigned, it stays with its error.
        SessionHolder.accessToken = ""
        val page = SupportScreen(7)
        SignInHost.show(activity, page)
        compose.waitFor { (page.viewModel.currentState.value as app.profile.State).errorScreen != null }
        // Then the session of a signed-in account, as the login leaves it.
        val data = CourierStandIn.server.data
        data.register("09120000041", "secret")
        SessionHolder.accessToken = data.issueToken("09120000041").token
        SessionHolder.loggedIn = true
        AppPrefs.settings.putString2("LOGIN_KEY", "{\"phoneNumber\":\"09120000041\",\"password\":\"secret\"}")

        compose.onNodeWithText("خروج").performClick()
        compose.waitForScreen { it is LoginViewModel }
        assertEquals(listOf("", false, ""), listOf(SessionHolder.accessToken, SessionHolder.loggedIn, AppPrefs.settings.getString("LOGIN_KEY")))
        assertEquals(1, ui.components.NavigationHost.current.value!!.screens.size)
    }
}
