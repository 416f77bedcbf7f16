/*
 * Adds a square blank space between laid-out items.
 */
package app.ui.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** An empty space of size dp: between a row's items or a column's rows. */
@Composable
fun Gap(size: Int = 8) {
    // The same size sets both width and height, so the default 8 gives an 8dp by 8dp space in
    // either a row or a column.
    Spacer(modifier = Modifier.size(size.dp))
}
