/*
 * Signs in through logInToHome, taps one of the home's section links by its label, then waits on
 * the screen stack until the target screen has loaded before it checks anything. Each test uses
 * its own mobile number, so the accounts it registers on CourierStandIn.server never collide.
 * stopKoin after each test clears the Koin context that the run started. The 2000dp-high qualifier
 * gives the home a tall window.
 */
package ir.bravifen.melmevik.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.flow.MainScreen
import app.locker.ui.BranchesScreen
import app.locker.ui.ViewState
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import ir.bravifen.melmevik.topScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.components.NavigationHost
import web.WebPageScreen

/** The home's section links (NavigationAction) on MainActivity: a screen of the app, and an in-app web page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h2000dp", instrumentedPackages = ["ir.bravifen.melmevik.sandbox.homelinks"])
class HomeLinksTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    @Test
    fun theAgenciesLinkOpensTheBranchesWithTheServersBranches() {
        compose.logInToHome("09121110091") { true }
        compose.onNodeWithText("نمایندگی\u200cها").performClick()
        // The wait requires both the screen type and a non-null branch list, so the cast and the
        // !! on the next line cannot fail while the branches are still loading.
        compose.waitForScreen { it is BranchesScreen && (it.viewModel.currentState.value as ViewState).allBranchesResponse != null }
        val shown = ((topScreen() as BranchesScreen).viewModel.currentState.value as ViewState).allBranchesResponse!!
        // The check compares title lists in order, so a missing, extra or reordered branch fails
        // it.
        assertEquals(ir.bravifen.melmevik.CourierStandIn.server.data.branches.branches.map { it.title }, shown.map { it.title })
    }

    @Test
    fun theAcademyLinkOpensItsPageInTheAppsWebViewAndBackReturnsHome() {
        compose.logInToHome("09121110092") { true }
        compose.onNodeWithText("آکادمی").performClick()
        // The wait holds until webView.element exists, because shadowOf needs the created WebView
        // to report lastLoadedUrl.
        compose.waitForScreen { it is WebPageScreen && it.webView.element != null }
        val page = topScreen() as WebPageScreen
        assertEquals("https://academy.example/", shadowOf(page.webView.element).lastLoadedUrl)
        // The link's label is still in the tree while the web page is on top.
        compose.onNodeWithText("آکادمی").assertExists()
        // back() runs inside runOnIdle, so the pop happens once pending composition has settled.
        // The wait after it proves that the stack returns to MainScreen.
        compose.runOnIdle { NavigationHost.back() }
        compose.waitForScreen { it is MainScreen }
    }
}
