/*
 * Wraps a composable, handed over as a (Composer, Int) function, in ThemeState.ThemedContent and
 * runs that wrapper at once with the given composer and a changed value of 0.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.theme.ThemeState

object Themes {
    /** The app's theme (ThemeState.ThemedContent) around a composable lambda in its compiled form. */
    fun appTheme(content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        val c: @Composable () -> Unit = { ThemeState.ThemedContent(content as @Composable () -> Unit) }
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}
