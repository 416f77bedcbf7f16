/*
 * Logs in to the home inside Robolectric and walks its navigation. Every section item and the
 * three bar entries are clicked, and the test waits until the expected screen is on top. Back then
 * returns to the home before the next click. Where several items open the same screen type, the
 * expected screen is told apart by url or title. Each test logs in with its own number.
 */
package ir.bravifen.melmevik.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.checkout.AddressScreen
import app.complaint.SupportScreen
import app.home.BottomNav
import app.order.state.OrdersScreen
import app.destination.ui.ChangeDestinationScreen
import app.events.PackagesScreen
import app.flow.MainScreen
import app.locker.ui.BranchesScreen
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import ir.bravifen.melmevik.waitForText
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.components.NavigationHost
import web.WebPageScreen

/** The home's section items, each opening NavigationAction's page for it (a sandbox of its own: after HomeLinksTest's, Compose did not go idle). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h2000dp", instrumentedPackages = ["ir.bravifen.melmevik.sandbox.homelinktargets"])
class HomeLinkTargetsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Koin is stopped after each test, so the next login can start it again.
     */
    @After
    fun stop() = stopKoin()

    /**
     * Each item opens what NavigationAction names for it (modes 14 to 25), and back returns home;
     * the store's (mode 18) moves on from there, which profile/StoreSignUpTest follows.
     */
    @Test
    fun everyItemOpensItsPage() {
        compose.logInToHome("09121110094") { true }
        // Labels must match the rendered text exactly, escaped characters included. One
        // SupportScreen is expected with a title that differs from its label.
        val opens = listOf<Pair<String, (Any?) -> Boolean>>(
            "ایفا" to { it is WebPageScreen && it.url == "https://contoso.example/" },
            "تی نکست" to { it is WebPageScreen && it.url == "https://fabrikam.example/" },
            "جابار" to { it is WebPageScreen && it.url == "https://northwind.example/" },
            "کسب\u200cو\u200cکار\u200cها" to { it is WebPageScreen && it.url == "https://business.example" },
            "برآورد زمان" to { it is SupportScreen && it.title == "برآورد زمان" },
            "تغییر مقصد" to { it is ChangeDestinationScreen },
            "آکادمی" to { it is WebPageScreen && it.url == "https://academy.example/" },
            "بسته\u200cبندی" to { it is PackagesScreen },
            "پشتیبانی" to { it is SupportScreen && it.title == "پشتیبانی" },
            "نمایندگی\u200cها" to { it is BranchesScreen },
            "خدمات بانک\u200cها" to { it is SupportScreen && it.title == "رهگیری بسته" },
        )
        // Every pass starts and ends on MainScreen, so the order of the list does not matter.
        opens.forEach { (label, opened) ->
            compose.onNodeWithText(label).performClick()
            compose.waitForScreen { opened(it) }
            // back runs on the UI thread once Compose is idle.
            compose.runOnIdle { NavigationHost.back() }
            // Waiting for the home before the next label keeps a click from landing on the page
            // just opened.
            compose.waitForScreen { it is MainScreen }
        }
    }

    /**
     * The home's bar (the login opens BottomNav): a new order's first step, the order list and the
     * account page, with the profile it loads.
     */
    @Test
    fun theBarOpensANewOrderTheOrdersAndTheAccount() {
        compose.logInToHome("09121110095") { true }
        compose.onNodeWithText("ثبت سفارش").performClick()
        // The first step of a new order is an AddressScreen whose screenFlowType is 12.
        compose.waitForScreen { it is AddressScreen && it.screenFlowType == 12 }
        compose.runOnIdle { NavigationHost.back() }
        // Back from the bar's pages returns to BottomNav rather than MainScreen.
        compose.waitForScreen { it is BottomNav }
        compose.onNodeWithText("وضعیت سفارش‌ها").performClick()
        compose.waitForScreen { it is OrdersScreen }
        compose.runOnIdle { NavigationHost.back() }
        compose.waitForScreen { it is BottomNav }
        compose.onNodeWithText("حساب کاربری").performClick()
        compose.waitForScreen { it is SupportScreen && it.title == "حساب کاربری" }
        // The account page shows the login number once the profile has loaded.
        compose.waitForText("09121110095")
    }
}
