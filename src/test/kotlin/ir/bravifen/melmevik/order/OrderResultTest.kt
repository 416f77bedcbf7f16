/*
 * Opens the order result screen directly with an order number, with no sign-in or order flow, and
 * checks that the number is displayed.
 */
package ir.bravifen.melmevik.order

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.order4.OrderScreen
import ir.bravifen.melmevik.signin.SignInHost
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.orderresult"])
class OrderResultTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    @Test
    fun aPaidOrdersNumberShows() {
        // start supplies the activity that show puts the screen into.
        val activity = SignInHost.start()
        // The screen is given the number as it stands, and the test then looks for exactly that
        // text.
        SignInHost.show(activity, OrderScreen("MTPX00000000000042"))
        compose.waitForScreen { it is OrderScreen }
        compose.onNodeWithText("MTPX00000000000042").assertExists()
    }
}
