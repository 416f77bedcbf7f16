/*
 * An indeterminate spinner with no modifier, so where it sits is left to the caller's layout.
 */
package app.callbacks

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

/** What a screen shows while its content loads (OrderDetailScreen.showPlaceholder). */
@Composable
fun ShowPlaceholder() {
    CircularProgressIndicator()
}
