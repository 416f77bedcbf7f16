package ir.bravifen.melmevik.support

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.complaint.SupportScreen
import app.estimate.ui.Navigator
import faq.FaqScreen
import ir.bravifen.melmevik.home.logInToHome
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The support hub's tiles (SupportScreen kind 1) open the screens of their titles. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.supporthub"])
class SupportHubTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    @Test
    fun theTilesOpenTheFaqAndTheComplaintForm() {
        compose.logInToHome("09121310004") { true }
        val hub = SupportScreen(1)
        Navigator.navigate(hub)
        compose.waitForScreen { it === hub }
        compose.onNodeWithText("سوالات متداول").performClick()
        compose.waitForScreen { it is FaqScreen }
        Navigator.pop()
        compose.waitForScreen { it === hub }
        compose.onNodeWithText("ثبت شکایت").performClick()
        compose.waitForScreen { it is SupportScreen && it !== hub }
        compose.onNodeWithText("کد رهگیری سفارش").assertExists()
    }
}
