package ir.bravifen.melmevik.order

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.checkout.AddressScreen
import app.session.SessionHolder
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.signin.SignInHost
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The order flow's first step (AddressScreen flow type 12, the result page's "new order"): the sender form and its bar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.senderstep"])
class SenderStepTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val data = CourierStandIn.server.data

    @After
    fun stop() = stopKoin()

    @Test
    fun anEmptySenderDoesNotGoOnAndSaysWhatIsMissing() {
        data.register("09120000061", "secret")
        val activity = SignInHost.start()
        SessionHolder.accessToken = data.issueToken("09120000061").token
        SignInHost.show(activity, AddressScreen(12))
        compose.waitForScreen { it is AddressScreen }
        compose.onNodeWithText("آدرس فرستنده:").assertExists()
        compose.onNodeWithText("مرحله بعد").performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText("نام را وارد کنید")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("TOAST").assertExists()
        assertTrue(SignInHost.current() is AddressScreen)
    }
}
