/*
 * Launches ShowErrorActivity on a plain Application and checks that two fixed texts, written as
 * escapes, are both on screen.
 */
package ir.bravifen.melmevik.error

import android.app.Application
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import ir.bravifen.melmevik.ui.error.ShowErrorActivity
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A plain Application keeps the app's own startup from running.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theErrorScreenShowsItsMessageAndRestartButton() {
        // Robolectric does not start the manifest's content providers; compose resources needs this one.
        Robolectric.setupContentProvider(AndroidContextProvider::class.java, "ir.bravifen.melmevik.resources.AndroidContextProvider")
        // use closes the scenario and destroys the activity, even when an assertion throws.
        ActivityScenario.launch(ShowErrorActivity::class.java).use {
            // Matching is on the whole text, so each escape string must equal the rendered text
            // character for character. assertIsDisplayed also fails if the node is off screen.
            compose.onNodeWithText("\u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0631\u0627 \u0631\u0627\u0647 \u0627\u0646\u062f\u0627\u0632\u06cc \u06a9\u0646\u06cc\u062f").assertIsDisplayed()
            compose.onNodeWithText("\u0627\u062c\u0631\u0627\u06cc \u0645\u062c\u062f\u062f").assertIsDisplayed()
        }
    }
}
