/*
 * Draws a full-width, padded title line in the theme's large title style, and draws nothing for an
 * empty title.
 */
package app.estimate.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The screens' default header: their title, when they have one.
 */
@Composable
internal fun TitleBar(title: String) {
    // An empty title, which is ServiceListScreen's default, leaves the header with no height at
    // all.
    if (title.isNotEmpty()) {
        Text(title, Modifier.fillMaxWidth().padding(16.dp), style = MaterialTheme.typography.titleLarge)
    }
}
