/*
 * Drives the support hub through Robolectric and Compose. openHub logs a number in through
 * logInToHome, pushes a SupportScreen(1) on Navigator and waits until that very instance is
 * current. One test taps the two tiles and checks that the FAQ opens and then a second
 * SupportScreen opens, popping back to the hub between them. The other test taps each contact line
 * and reads the intent that the tap started from the main activity's shadow. Each test logs in its
 * own mobile number, and stopKoin runs after every test, so no Koin context outlives it.
 */
package ir.bravifen.melmevik.support

import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.complaint.SupportScreen
import app.estimate.ui.Navigator
import faq.FaqScreen
import ir.bravifen.melmevik.AppDelegate
import ir.bravifen.melmevik.home.logInToHome
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The support hub (SupportScreen kind 1): its tiles open the screens of their titles, its contact lines their apps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.supporthub"])
class SupportHubTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    /** Logs [mobile] in and opens the hub over the home. */
    private fun openHub(mobile: String): SupportScreen {
        // The lambda accepts any home state. TrackingSearchTest's lambda, by contrast, waits for
        // ongoing orders.
        compose.logInToHome(mobile) { true }
        val hub = SupportScreen(1)
        Navigator.navigate(hub)
        // The wait matches by identity, not by type, because the complaint form is also a
        // SupportScreen and could not be told from the hub by its class.
        compose.waitForScreen { it === hub }
        return hub
    }

    @Test
    fun theTilesOpenTheFaqAndTheComplaintForm() {
        val hub = openHub("09121310004")
        compose.onNodeWithText("سوالات متداول").performClick()
        compose.waitForScreen { it is FaqScreen }
        // The wait after the pop checks identity, so it passes only when the hub instance itself
        // is current again.
        Navigator.pop()
        compose.waitForScreen { it === hub }
        compose.onNodeWithText("ثبت شکایت").performClick()
        // The complaint form is another SupportScreen, so it is told from the hub by identity. Its
        // order-code field then shows that it really is the form.
        compose.waitForScreen { it is SupportScreen && it !== hub }
        compose.onNodeWithText("کد رهگیری سفارش").assertExists()
    }

    /** The hub's phone, e-mail and SMS lines open the dialer, the mail app and the messages app. */
    @Test
    fun theContactLinesOpenTheirApps() {
        openHub("09121310005")
        // What a tap starts (the last line lies below the test's screen), less the activity's own permission requests.
        val started = { line: String ->
            compose.onNodeWithText(line).performSemanticsAction(SemanticsActions.OnClick)
            generateSequence { shadowOf(AppDelegate.mainActivity).nextStartedActivity }.single { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }.let { "${it.action} ${it.data}" }
        }
        // Each call drains the activity's started intents until none is left, so every assertion
        // sees only what its own tap started. single fails if a tap starts no activity besides the
        // permission requests, or more than one.
        assertEquals("${Intent.ACTION_DIAL} tel:021-5550", started("تلفن امور مشتریان:"))
        assertEquals("${Intent.ACTION_SENDTO} mailto:CS-Support@courier.example", started("آدرس ایمیل ثبت شکایت:"))
        assertEquals("${Intent.ACTION_SENDTO} smsto:300005550", started("شماره پیامک پشتیبانی:"))
    }
}
