/*
 * Robolectric Compose tests that start ContainerActivity at the splash, wait until the navigation
 * host shows SplashFrame.next, and then push a FaqScreen. One test checks that the server's active
 * FAQ titles reach the view model's state in order, with the inactive one left out. The other
 * types into the search field and checks which sections stay shown, including the not-found text
 * and the sections' return after the query is cleared.
 */
package ir.bravifen.melmevik.support

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.compose.rememberNavController
import app.estimate.ui.Navigator
import app.session.SessionHolder
import courier.server.Release
import faq.FaqScreen
import faq.State
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.SplashFrame
import ir.bravifen.melmevik.ui.main.AppDestination
import ir.bravifen.melmevik.ui.main.ContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.components.NavigationHost
import ir.bravifen.melmevik.waitFor

@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (a different instrumentation configuration): after some combination of
// the earlier Compose tests in the same sandbox, Compose never goes idle (see README).
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.support.faq"])
class FaqScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Read when the test object is made; openFaq waits for the host to show this very object.
     */
    private val next = SplashFrame.next

    @Before
    fun start() = SplashFrame.start()

    @After
    fun stop() = SplashFrame.stop()

    /**
     * Counts matching nodes without asserting, so it can be polled inside waitFor.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** The container past the splash, with the FAQ screen on top. */
    private fun openFaq(): FaqScreen {
        // The server data and the token are set before the content, since the splash starts
        // working once it is composed.
        CourierStandIn.server.data.publish(6, Release(78, 0, null, null))
        SessionHolder.accessToken = CourierStandIn.server.data.issueToken("09121310006").token
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ContainerActivity(navController = rememberNavController(), startDestination = AppDestination.SPLASH)
        }
        // === checks identity: the host must show the exact frame that SplashFrame holds.
        compose.waitFor { NavigationHost.current.value?.current === next }
        val faq = FaqScreen()
        // Navigating starts the screen, which loads the titles from the server.
        Navigator.navigate(faq)
        return faq
    }

    @Test
    fun theFaqShowsItsSectionsAndLoadsTheServersTitles() {
        val support = CourierStandIn.server.data.support
        // Cleared first, so only the three titles added here exist.
        support.faqTitles.clear()
        support.addFaqTitle("ارسال بسته")
        support.addFaqTitle("لاکر هوشمند")
        support.addFaqTitle("قدیمی", isActive = false)
        val faq = openFaq()
        compose.waitFor { shows("ارسال بسته") && shows("پشتیبانی و شکایت") }
        // The titles come from an asynchronous load, and the section texts above can show before
        // it ends.
        compose.waitFor { (faq.viewModel.currentState.value as State).faqTitles != null }
        val titles = (faq.viewModel.currentState.value as State).faqTitles!!
        // The count is a string, and "2" shows the inactive title was not counted.
        assertEquals("2", titles.count)
        assertEquals(listOf("ارسال بسته", "لاکر هوشمند"), titles.faqTitles.map { it.description })
    }

    @Test
    fun theSearchShowsTheMatchingSectionsOrTheNotFoundText() {
        openFaq()
        compose.waitFor { shows("ارسال بسته") }
        // The search field is taken to be the first node that accepts text.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("لاکر")
        // Only the sections that hold the query stay shown.
        compose.waitFor { shows("لاکر هوشمند") && !shows("ارسال بسته") }
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("هیچ چیز")
        compose.waitFor { shows("موردی یافت نشد") }
        // Clearing the query brings the sections back.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("")
        compose.waitFor { shows("ارسال بسته") }
    }
}
