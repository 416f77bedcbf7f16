/*
 * Follows a new account from the home's store link to store sign-up and then to the store panel.
 * logInToHome signs in, and the test then waits for the SupportScreen by its title through titled.
 * After that it reads the screen's ViewState through state at each step. A first submit with no
 * region checks the client's refusal. A second submit, after picking a region and typing the
 * address and number, should produce a StoreSignUp record in the server data and mark the profile
 * as a store.
 */
package ir.bravifen.melmevik.profile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.complaint.SupportScreen
import app.actions.ReturnCashScreen
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import ir.bravifen.melmevik.home.logInToHome
import app.ui.cards.ViewState
import courier.server.StoreSignUp
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.awaitOnMainLooper
import ir.bravifen.melmevik.signin.SignInHost
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import ir.bravifen.melmevik.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home's store link (SupportScreen kind 2) sends an account that is no store to the sign-up (kind 3 on RegionViewModel), and once signed up to the store panel, against the stand-in's StoreData. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w360dp-h1000dp", instrumentedPackages = ["ir.bravifen.melmevik.sandbox.storesignup"])
class StoreSignUpTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    /**
     * Builds a predicate for waitForScreen. A screen that is not a SupportScreen gives null, which
     * compares as false.
     */
    private fun titled(title: String) = { screen: Any -> (screen as? SupportScreen)?.title == title }

    @Test
    fun aStoreSignsUpInARegionOfItsCity() {
        val mobile = "09120000391"
        val data = CourierStandIn.server.data
        compose.logInToHome(mobile) { true }
        // Invokes the node's click action directly instead of a pointer tap.
        compose.onNodeWithText("فروشگاه نمونه").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForScreen(titled("ثبت نام نمونه بازار"))
        val state = { (SignInHost.current() as SupportScreen).viewModel.currentState.value as ViewState }
        // Two regions loaded and loading finished mean the picker has its options before it is
        // opened.
        compose.waitFor { state().responseRegion?.size == 2 && !state().isLoading }

        // No region chosen: ListingSubmitter's own message, and nothing is sent.
        compose.onNodeWithTag("BAZAR_REGISTER").performClick()
        // The message is checked in the view model's state, not searched for in the tree.
        awaitOnMainLooper { state().toastMessage?.message == "محله را انتخاب کنید" }

        compose.onNodeWithText("انتخاب منطقه").performClick()
        // The only region picked in this test; the stored record below holds 2 as its first value.
        compose.onNodeWithText("منطقه ۶").performClick()
        compose.onNodeWithTag("BAZAR_ADDRESS").performTextInput("خیابان نمونه")
        compose.onNodeWithTag("BAZAR_ADDRESS_NO").performTextInput("12")
        compose.onNodeWithTag("BAZAR_REGISTER").performClick()
        // The store panel is a ReturnCashScreen titled with the store's name.
        compose.waitForScreen { it is ReturnCashScreen && it.title == "فروشگاه نمونه" }
        assertEquals(StoreSignUp(2, "خیابان نمونه", "12"), data.store.signUps[mobile])
        // After sign-up the profile's isBazar reads 1.
        assertEquals("1", data.profile.profile(mobile).isBazar)
    }
}
