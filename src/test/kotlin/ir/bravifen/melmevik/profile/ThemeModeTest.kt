package ir.bravifen.melmevik.profile

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.config.AppPrefs
import app.prefs.PrefsStore
import app.sheet.SuggestDialog
import app.theme.ThemeState
import app.theme2.ThemeModeScreen
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.profile.theme"])
class ThemeModeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theChosenThemeIsKeptAndApplied_andTheDeviceChoiceDropsIt() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java, "ir.bravifen.melmevik.resources.AndroidContextProvider")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val prefs = activity.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE)
        AppPrefs.settings = PrefsStore(prefs)
        var background = Color.Unspecified
        activity.setContent {
            ThemeState.ThemedContent {
                background = MaterialTheme.colorScheme.background
                Column { ThemeModeScreen(this, SuggestDialog()) }
            }
        }
        compose.waitForIdle()
        // No stored choice: the device setting (light under Robolectric) is followed.
        assertNull(ThemeState.themeOverride.value)
        assertEquals(Color.White, background)

        compose.onNodeWithText("\u062d\u0627\u0644\u062a \u062a\u0627\u0631\u06cc\u06a9").performClick()
        compose.waitForIdle()
        assertEquals(true, prefs.getBoolean("Theme_Application", false))
        assertEquals(Color.Black, background)

        compose.onNodeWithText("\u062d\u0627\u0644\u062a \u0631\u0648\u0634\u0646").performClick()
        compose.waitForIdle()
        assertEquals(false, prefs.getBoolean("Theme_Application", true))
        assertEquals(Color.White, background)

        compose.onNodeWithText("\u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u062d\u0627\u0644\u062a \u062f\u0633\u062a\u06af\u0627\u0647").performClick()
        compose.waitForIdle()
        assertFalse(prefs.contains("Theme_Application"))
        assertNull(ThemeState.themeOverride.value)
        assertEquals(false, ThemeState.useDarkTheme.value)
    }
}
