/*
 * Signs in, then delivers pushes by calling FirebaseService.onMessageReceived directly, and checks
 * that the in-app card appears over the home. Tapping the card's button opens the matching screen
 * and clears NotificationState.current. The contract number comes from one of the account's orders
 * on CourierStandIn.server, and its tracking steps are then expected on the order page. Two
 * template types are exercised in sequence on the same contract.
 */
package ir.bravifen.melmevik.notification

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.order.OrderScreen
import app.ui.screen2.ComposeScreen
import courier.server.trackingSteps
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.waitForText
import com.google.firebase.messaging.RemoteMessage
import ir.bravifen.melmevik.home.logInToHome
import ir.bravifen.melmevik.services.FirebaseService
import ir.bravifen.melmevik.signin.SignInHost
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import notification.NotificationState
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A push that arrives while the app is open shows the in-app card over the screen on top. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.notificationcard"])
class NotificationCardTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    /**
     * Builds a RemoteMessage from a data map only. TemplateType picks the card's kind and
     * ContractNo carries the order's track number. The phone number is the one the test signs in
     * with.
     */
    private fun push(type: String, contract: String) = FirebaseService().onMessageReceived(RemoteMessage(mapOf(
        "Title" to "سفارش", "Body" to "بسته شما تحویل شد", "ContractNo" to contract, "PhoneNumber" to "09121110091",
        "FirstName" to "a", "LastName" to "b", "TemplateType" to type,
    ), null))

    /** A tracking push's card shows its text and opens its contract's tracking page; a survey's asks about the collection and opens the survey. */
    @Test
    fun aPushShowsTheCardOnTheHome() {
        compose.logInToHome("09121110091") { true }
        // first throws if the account has no order in that state, so the seeded orders must
        // include one.
        val order = CourierStandIn.server.data.orders.ordersOf("09121110091").first { it.state == "در حال ارسال" }
        push("2", order.trackNumber)
        compose.onNodeWithText("بسته شما تحویل شد").assertExists()
        compose.onNodeWithText("رهگیری").performClick()
        compose.waitForScreen { it is OrderScreen }
        order.trackingSteps().forEach { compose.waitForText(it.title) }
        // NotificationState.current is null once the card's button has been used, so no card is
        // left before the next push.
        assertNull(NotificationState.current.value)
        // The second push reuses the same contract and changes only TemplateType.
        push("170010", order.trackNumber)
        compose.onNodeWithText("آیا از نحوه جمع آوری رضایت دارید؟").assertExists()
        compose.onNodeWithText("نظر سنجی").performClick()
        compose.waitForScreen { it is ComposeScreen }
        assertNull(NotificationState.current.value)
    }
}
