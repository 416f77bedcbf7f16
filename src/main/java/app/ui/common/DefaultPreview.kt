/*
 * Gives design-time previews the app theme with empty content to render.
 */
package app.ui.common

import androidx.compose.runtime.Composable
import app.theme.ThemeState

/** What a screen's design-time preview shows: the app's theme around no content. */
@Composable
fun DefaultPreview() {
    ThemeState.ThemedContent {}
}
