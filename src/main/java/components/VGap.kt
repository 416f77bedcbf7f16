/*
 * A fixed square spacer.
 */
package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A gap of [size] (OrderScreen uses it in both rows and columns). */
@Composable
fun VGap(size: Dp) {
    // size sets both width and height, so one value gives the gap in a Row or a Column.
    Spacer(Modifier.size(size))
}
