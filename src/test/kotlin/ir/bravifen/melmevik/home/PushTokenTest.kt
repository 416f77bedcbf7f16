/*
 * Signs in, then checks that the device's Firebase token ends up in two places:
 * SessionHolder.pendingCode holds it right after login, and CourierStandIn.server later stores it
 * under the account's mobile number.
 */
package ir.bravifen.melmevik.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.session.SessionHolder
import com.google.firebase.messaging.FirebaseMessaging
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The device's Firebase token: MainActivity keeps it (SessionHolder.pendingCode) and the home sends it for the account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.pushtoken"])
class PushTokenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    @Test
    fun theHomeSavesTheDevicesTokenForTheAccount() {
        val mobile = "09121110093"
        compose.logInToHome(mobile) { true }
        // Task.result throws if the task has not completed, so this line needs the token fetched
        // by the time login returns.
        val device = FirebaseMessaging.getInstance().token.result
        assertEquals(device, SessionHolder.pendingCode)
        // The token reaches the server apart from the login, so the test polls the server's map
        // rather than reading it once.
        compose.waitFor { CourierStandIn.server.data.home.firebaseTokens[mobile] != null }
        assertEquals(device, CourierStandIn.server.data.home.firebaseTokens[mobile])
    }
}
