/*
 * Appends a branch to the server's list, logs in, opens BranchesScreen and waits until its view
 * model holds the branches. The titles in that state must match the server's titles in order. Each
 * title must be on screen, along with the new branch's city and address and its phone number.
 */
package ir.bravifen.melmevik.support

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.estimate.ui.Navigator
import app.locker.ui.BranchesScreen
import app.locker.ui.ViewState
import courier.server.StandInBranch
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.home.logInToHome
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The branches screen (LockerViewModel mode 0), opened over the home on MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.branches"])
class BranchesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    @Test
    fun theListShowsTheServersBranches() {
        // Branches already held are kept, so every held branch is expected on screen, not only
        // B-9.
        val held = CourierStandIn.server.data.branches.branches
        held += StandInBranch("B-9", "نمایندگی شیراز", "فارس", "شیراز", "خیابان زند", "07132220000", "29.61", "52.53")
        compose.logInToHome("09121110083") { true }
        val screen = BranchesScreen(null)
        Navigator.navigate(screen)
        compose.waitForScreen { it === screen && (screen.viewModel.currentState.value as ViewState).allBranchesResponse != null }
        val shown = (screen.viewModel.currentState.value as ViewState).allBranchesResponse!!
        assertEquals(held.map { it.title }, shown.map { it.title })
        held.forEach { compose.onNodeWithText(it.title).assertExists() }
        // The card joins the city and the address with " - ", built here from the branch's fourth
        // and fifth fields.
        compose.onNodeWithText("شیراز - خیابان زند").assertExists()
        compose.onNodeWithText("07132220000").assertExists()
    }
}
