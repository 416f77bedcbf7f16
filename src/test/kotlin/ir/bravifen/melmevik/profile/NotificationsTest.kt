/*
 * Seeds two notifications for one account, one of them with type DISCOUNT, and opens the messages
 * screen from the account page. The test follows SessionHolder.pageCountState, which is expected
 * to hold the unread count after each load. Opening a notification marks it read in the server
 * data right away. The count only drops when a tab is loaded again, so the test switches tabs
 * before checking it.
 */
package ir.bravifen.melmevik.profile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.session.SessionHolder
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.home.openAccountPage
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import notification.NotificationsScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ir.bravifen.melmevik.waitFor

/** The account menu's messages (NotificationsScreen), from the home's bar, against the stand-in's ProfileData. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.notifications"])
class NotificationsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    @Test
    fun aReadNotificationLeavesTheUnreadCountOnTheNextLoad() {
        val data = CourierStandIn.server.data
        data.register("09120000051", "secret")
        data.profile.notify("09120000051", "ارسال شد", "بسته شما ارسال شد")
        // This is the only DISCOUNT item, so the discount tab should list it alone.
        data.profile.notify("09120000051", "تخفیف ویژه", "۲۰ درصد تخفیف", type = "DISCOUNT")
        compose.openAccountPage("09120000051")
        compose.onNodeWithText("پیام\u200cها").performClick()
        compose.waitForScreen { it is NotificationsScreen }
        // Both seeded notifications start unread, so the first load gives 2.
        compose.waitFor { SessionHolder.pageCountState.value == 2 }

        compose.onNodeWithText("تخفیف\u200cها").performClick()
        // The tab has filtered once the other notification's title is gone from the tree.
        compose.waitFor { compose.onAllNodesWithText("ارسال شد").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("تخفیف ویژه").performClick()
        // Opening the item marks it read on the server side, leaving one unread.
        compose.waitFor { data.profile.notificationsOf("09120000051").count { !it.read } == 1 }
        // The count falls with the next load of a tab.
        compose.onNodeWithText("همه").performClick()
        // Waits for both the lowered count and the all tab's list, which brings the other title
        // back.
        compose.waitFor { SessionHolder.pageCountState.value == 1 && compose.onAllNodesWithText("ارسال شد").fetchSemanticsNodes().isNotEmpty() }
    }
}
