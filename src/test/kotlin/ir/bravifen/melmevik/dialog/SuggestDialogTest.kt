/*
 * Composes SuggestDialog into a plain activity and shows it. The test checks that its title and
 * label appear, and that clicking the label removes the title and empties
 * SuggestDialogState.current.
 */
package ir.bravifen.melmevik.dialog

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.sheet.SuggestDialog
import app.sheet.SuggestDialogState
import holder.SecretKeyHolder
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The plain Application replaces the manifest's own, so no app-level startup runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SuggestDialogTest {
    /**
     * The empty rule launches nothing, so the test supplies its own activity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun showsTitleAndLabelAndDismissesOnTheLabel() {
        val dialog = SuggestDialog()
        dialog.title = "پرداخت ناموفق بود"
        dialog.label = "متوجه شدم"
        dialog.onDismissAction = null
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            dialog.showIfVisible(null, currentComposer, 0)
        }
        // The first composition finishes before show() changes anything.
        compose.waitForIdle()
        SecretKeyHolder.controller = SecretKeyHolder.Controller {}
        dialog.show()
        compose.onNodeWithText("پرداخت ناموفق بود").assertExists()
        // Compose test calls wait for idle, so the recomposition from show() and from the click
        // has finished before each check.
        compose.onNodeWithText("متوجه شدم").performClick()
        compose.onNodeWithText("پرداخت ناموفق بود").assertDoesNotExist()
        assertNull(SuggestDialogState.current.value)
    }
}
