package app.sheet

import androidx.compose.runtime.Composable

/**
 * The done badge's empty slot: it draws nothing.
 */
@Composable
fun DoneBadgeEmpty() {
}
