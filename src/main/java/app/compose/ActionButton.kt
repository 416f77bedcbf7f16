/*
 * A text button that shows a fixed label and calls onClick on each tap.
 */
package app.compose

import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A text button with its label (the order detail's reorder). */
@Composable
fun ActionButton(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(text) }
}
