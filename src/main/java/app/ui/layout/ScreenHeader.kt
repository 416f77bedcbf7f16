/*
 * Gives screens a full-width top surface in the theme's surface colour, holding whatever content
 * the caller passes. It also provides a toolbar that shows a BaseTitleScreen's title in titleLarge
 * type with 16 dp of padding.
 */
package app.ui.layout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.estimate.ui.BaseTitleScreen

/** The bar at the top of a screen, holding the content given (its toolbar). */
@Composable
fun ScreenHeader(content: @Composable ColumnScope.() -> Unit) {
    Surface(Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.surface) {
        // The content runs in a ColumnScope, so several toolbar rows stack from top to bottom.
        Column(Modifier.fillMaxWidth(), content = content)
    }
}

/** A toolbar showing the screen's title. */
@Composable
fun ScreenToolbar(screen: BaseTitleScreen) {
    Text(screen.title, Modifier.fillMaxWidth().padding(16.dp), style = MaterialTheme.typography.titleLarge)
}
