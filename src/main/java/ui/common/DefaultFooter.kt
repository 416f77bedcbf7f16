/*
 * Emits one fixed 16dp spacer with no width, so only its height adds to a column.
 */
package ui.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The foot of a screen that has nothing of its own there: a gap under its last control. */
@Composable
fun DefaultFooter() {
    Spacer(Modifier.height(16.dp))
}
