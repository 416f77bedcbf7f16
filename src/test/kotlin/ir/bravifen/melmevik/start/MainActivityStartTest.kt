package ir.bravifen.melmevik.start

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.flow.MainScreen
import callbacks.MainCallbacks
import app.login2.LoginViewModel
import app.order4.OrderScreen
import app.session.SessionHolder
import app.sheet.SuggestDialogState
import courier.server.Release
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.ui.main.MainActivity
import notification.NotificationState
import notification.ui.NotificationData
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ui.components.NavigationHost

/** The program as it starts: MainActivity (with AppDelegate) → splash → login → home, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", instrumentedPackages = ["ir.bravifen.melmevik.sandbox.mainactivity"])
class MainActivityStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun screen() = NavigationHost.current.value?.current

    private var controller: ActivityController<MainActivity>? = null

    /** Each test's MainActivity makes its own screen stack; none is left from an earlier test. */
    @org.junit.Before
    fun noStackYet() {
        NavigationHost.current.value = null
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "no $what; on ${screen()}" }
            shadowOf(Looper.getMainLooper()).idleFor(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(20)
        }
    }

    @Test
    fun theSplashChecksTheVersionThenTheLoginGoesHome() {
        val data = CourierStandIn.server.data
        data.publish(6, Release(78, 0, null, null))
        data.register("09121110077", "secret7")
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        try {
            controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
            waitFor("login screen") { screen() is LoginViewModel }
            compose.onNodeWithTag("LOGIN_MOBILE_TEXTFIELD").performTextInput("09121110077")
            compose.onNodeWithTag("LOGIN_PASSWORD_TEXTFIELD").performTextInput("secret7")
            compose.onNodeWithTag("LOGIN_BUTTON").performClick()
            waitFor("home") { screen() is MainScreen }
            assertEquals("09121110077", data.tokenOwner(SessionHolder.accessToken))
        } finally {
            // The home's banners rotate for as long as it shows: the next test's Compose would never be idle.
            controller?.pause()?.stop()?.destroy()
            stopKoin()
        }
    }
}
