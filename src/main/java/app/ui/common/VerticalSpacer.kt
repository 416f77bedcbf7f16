/*
 * Adds a fixed vertical space between items in a column.
 */
package app.ui.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A gap of height dp in a column. */
@Composable
fun VerticalSpacer(height: Int) {
    // Only the height is set, in dp; the width is left to the parent's constraints.
    Spacer(modifier = Modifier.height(height.dp))
}
