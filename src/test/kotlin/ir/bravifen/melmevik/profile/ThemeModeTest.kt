/*
 * Checks that ThemeModeScreen's three options store, apply and clear a dark-mode choice, without a
 * Compose test rule. The activity is built by Robolectric, and its content is set directly inside
 * ThemeState.ThemedContent. Taps run the click action of a node found in the semantics tree, and
 * settle advances frames by hand. The captured background color shows which color scheme is
 * applied, while ThemeState's settings and flows show what was stored.
 */
package ir.bravifen.melmevik.profile

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.config.AppPrefs
import app.prefs.PrefsStore
import app.sheet.SuggestDialog
import app.theme.ThemeState
import app.theme2.ThemeModeScreen
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.profile.theme"])
class ThemeModeTest {
    // Taps go straight to the option's click action and frames run on the main looper's clock:
    // Compose test idling would also wait on other tests' screens left running in this sandbox.
    private fun View.composeRoot(): ViewRootForTest? =
        this as? ViewRootForTest ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    /**
     * Takes the first merged node whose text list contains the label and which has a click action,
     * runs that action, then settles. It throws if no such node exists or no compose root is
     * found.
     */
    private fun ComponentActivity.tap(text: String) {
        val node = window.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && node.config.contains(SemanticsActions.OnClick) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /**
     * Each of ten rounds sends pending snapshot writes and runs the main looper 20 ms forward,
     * giving recomposition 200 ms of main-looper time in all.
     */
    private fun settle() = repeat(10) {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    @Test
    fun theChosenThemeIsKeptAndApplied_andTheDeviceChoiceDropsIt() {
        // Registers the Compose resources context provider by hand, so resource lookups have a
        // Context when the screen loads strings.
        Robolectric.setupContentProvider(AndroidContextProvider::class.java, "ir.bravifen.melmevik.resources.AndroidContextProvider")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The activity's APPLICATION preferences back AppPrefs, so the stored key can be inspected
        // below through ThemeState.settings.prefs.
        val prefs = activity.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE)
        // ThemeState keeps the settings it first read (an earlier test in this sandbox may have set them).
        AppPrefs.settings = PrefsStore(prefs)
        // Reassigned on every composition, so after settle it holds the applied scheme's
        // background.
        var background = Color.Unspecified
        activity.setContent {
            ThemeState.ThemedContent {
                background = MaterialTheme.colorScheme.background
                Column { ThemeModeScreen(this, SuggestDialog()) }
            }
        }
        settle()
        // No stored choice: the device setting (light under Robolectric) is followed.
        assertNull(ThemeState.themeOverride.value)
        assertEquals(Color.White, background)

        // The first option stores Theme_Application as true and switches useDarkTheme on.
        activity.tap("\u062d\u0627\u0644\u062a \u062a\u0627\u0631\u06cc\u06a9")
        assertEquals(true, ThemeState.settings.getBoolean("Theme_Application"))
        assertEquals(true, ThemeState.useDarkTheme.value)

        // The second option stores false, keeping an explicit choice that still turns useDarkTheme
        // off.
        activity.tap("\u062d\u0627\u0644\u062a \u0631\u0648\u0634\u0646")
        assertEquals(false, ThemeState.settings.getBoolean("Theme_Application"))
        assertEquals(false, ThemeState.useDarkTheme.value)

        // The third option removes the key entirely, so the override is null and the device's
        // light setting decides.
        activity.tap("\u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u062d\u0627\u0644\u062a \u062f\u0633\u062a\u06af\u0627\u0647")
        assertFalse(ThemeState.settings.prefs.contains("Theme_Application"))
        assertNull(ThemeState.themeOverride.value)
        assertEquals(false, ThemeState.useDarkTheme.value)
    }
}
