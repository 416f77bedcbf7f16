/*
 * Runs the whole start path with no test hooks in between. MainActivity is built from a plain MAIN
 * intent, and the splash finds the published release 78 equal to the app's version, so it moves on
 * to login. The test types the registered mobile and password into the tagged fields and waits for
 * MainScreen. The final check ties the session token to the account through the server's
 * tokenOwner.
 */
package ir.bravifen.melmevik.start

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.flow.MainScreen
import app.login2.LoginViewModel
import app.session.SessionHolder
import courier.server.Release
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.awaitOnMainActivity
import ir.bravifen.melmevik.topScreen
import ir.bravifen.melmevik.ui.main.MainActivity
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The program as it starts: MainActivity (with AppDelegate) → splash → login → home, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", instrumentedPackages = ["ir.bravifen.melmevik.sandbox.mainactivity"])
class MainActivityStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theSplashChecksTheVersionThenTheLoginGoesHome() {
        val data = CourierStandIn.server.data
        // Must come before the activity starts, because the splash checks the version as the
        // program starts.
        data.publish(6, Release(78, 0, null, null))
        data.register("09121110077", "secret7")
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        try {
            Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
            compose.awaitOnMainActivity("login screen") { topScreen() is LoginViewModel }
            compose.onNodeWithTag("LOGIN_MOBILE_TEXTFIELD").performTextInput("09121110077")
            compose.onNodeWithTag("LOGIN_PASSWORD_TEXTFIELD").performTextInput("secret7")
            compose.onNodeWithTag("LOGIN_BUTTON").performClick()
            compose.awaitOnMainActivity("home") { topScreen() is MainScreen }
            assertEquals("09121110077", data.tokenOwner(SessionHolder.accessToken))
        } finally {
            // Stopping in finally lets later tests start Koin even after a failed wait.
            stopKoin()
        }
    }
}
