/*
 * A full-width surface in the theme's surface-variant color that stacks its content in a column.
 */
package containers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The box above a list (OrderScreen kind 3's new card form), on the theme's surface variant. */
@Composable
fun HeaderBox(content: @Composable () -> Unit) {
    Surface(Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.surfaceVariant) {
        // Without the Column the children would overlap, since Surface lays them out like a Box.
        Column { content() }
    }
}
