/*
 * Hands the screen to ScreenToolbar; the toolbar depends on the screen alone, not on state.
 */
package app.support

import androidx.compose.runtime.Composable
import app.complaint.SupportScreen
import app.ui.layout.ScreenToolbar

/** The support hub's toolbar: its title. */
@Composable
fun SupportToolbar(screen: SupportScreen, state: SupportState) {
    ScreenToolbar(screen)
}
