/*
 * Uses spinWheel to fix the draw on the item with the given title, waits until the home state
 * carries wheelUnsuccessMessage, and checks that message's text. spinWheel also asserts that the
 * server recorded exactly one use of that item.
 */
package ir.bravifen.melmevik.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An empty slice of the wheel: not won, with the server's message (the error toast's). A sandbox of its own, as the home's animations outlive a test. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.wheelnotwon"])
class WheelNotWonTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    @Test
    fun anEmptySliceGetsTheServersMessage() {
        // The outcome predicate ends the wait at the first non-null message, so the returned state
        // already holds it.
        val state = compose.spinWheel("09121110072", "پوچ") { it.wheelUnsuccessMessage != null }
        assertEquals("متاسفانه این بار برنده نشدید", state.wheelUnsuccessMessage)
    }
}
