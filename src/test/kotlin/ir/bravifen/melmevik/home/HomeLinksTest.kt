package ir.bravifen.melmevik.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.complaint.SupportScreen
import app.destination.ui.ChangeDestinationScreen
import app.events.PackagesScreen
import app.flow.MainScreen
import app.locker.ui.BranchesScreen
import app.locker.ui.ViewState
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import ir.bravifen.melmevik.topScreen
import org.junit.After
import org.junit.Before
import app.session.SessionHolder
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

    // The wheel of fortune, drawn over the home until it is used (RenderSelector), is put away as its use leaves it.
    @Before
    fun wheelUsed() { SessionHolder.connectedState.value = true }

    @After
    fun stop() { SessionHolder.connectedState.value = false; stopKoin() }

    @Test
    fun theAgenciesLinkOpensTheBranchesWithTheServersBranches() {
        compose.logInToHome("09121110091") { true }
        compose.onNodeWithText("نمایندگی\u200cها").performClick()
        compose.waitForScreen { it is BranchesScreen && (it.viewModel.currentState.value as ViewState).allBranchesResponse != null }
        val shown = ((topScreen() as BranchesScreen).viewModel.currentState.value as ViewState).allBranchesResponse!!
        assertEquals(ir.bravifen.melmevik.CourierStandIn.server.data.branches.branches.map { it.title }, shown.map { it.title })
    }

    /** Each of the twelve items opens what NavigationAction names for it (modes 14 to 25), and back returns home. */
    @Test
    fun everyItemOpensItsPage() {
        compose.logInToHome("09121110094") { true }
        val opens = listOf<Pair<String, (Any?) -> Boolean>>(
            "ایفا" to { it is WebPageScreen && it.url == "https://contoso.example/" },
            "تی نکست" to { it is WebPageScreen && it.url == "https://fabrikam.example/" },
            "جابار" to { it is WebPageScreen && it.url == "https://northwind.example/" },
            "کسب\u200cو\u200cکار\u200cها" to { it is WebPageScreen && it.url == "https://business.example" },
            "فروشگاه نمونه" to { it is SupportScreen && it.title == "نمونه بازار" },
            "برآورد زمان" to { it is SupportScreen && it.title == "برآورد زمان" },
            "تغییر مقصد" to { it is ChangeDestinationScreen },
            "آکادمی" to { it is WebPageScreen && it.url == "https://academy.example/" },
            "بسته\u200cبندی" to { it is PackagesScreen },
            "پشتیبانی" to { it is SupportScreen && it.title == "پشتیبانی" },
            "نمایندگی\u200cها" to { it is BranchesScreen },
            "خدمات بانک\u200cها" to { it is SupportScreen && it.title == "رهگیری بسته" },
        )
        opens.forEach { (label, opened) ->
            compose.onNodeWithText(label).performClick()
            compose.waitForScreen { opened(it) }
            compose.runOnIdle { NavigationHost.back() }
            compose.waitForScreen { it is MainScreen }
        }
    }

    @Test
    fun theAcademyLinkOpensItsPageInTheAppsWebViewAndBackReturnsHome() {
        compose.logInToHome("09121110092") { true }
        compose.onNodeWithText("آکادمی").performClick()
        compose.waitForScreen { it is WebPageScreen && it.webView.element != null }
        val page = topScreen() as WebPageScreen
        assertEquals("https://academy.example/", shadowOf(page.webView.element).lastLoadedUrl)
        compose.onNodeWithText("آکادمی").assertExists()
        compose.runOnIdle { NavigationHost.back() }
        compose.waitForScreen { it is MainScreen }
    }
}
