/*
 * Uses spinWheel to force the draw onto the item with the given title, waits for
 * showDialogLuckyBox in the home state, and then looks for the prize code among the composed text.
 */
package ir.bravifen.melmevik.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasText
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home's wheel of fortune: the stand-in draws a prize, which shows in the wheel's place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.wheel"])
class WheelTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    @Test
    fun aPrizeShowsWhatWasWon() {
        compose.spinWheel("09121110071", "ارسال رایگان") { it.showDialogLuckyBox }
        // onAllNodes with fetchSemanticsNodes only requires at least one match, so the text may
        // appear more than once without failing.
        assertTrue(compose.onAllNodes(hasText("کد ارسال رایگان FREESHIP")).fetchSemanticsNodes().isNotEmpty())
    }
}
