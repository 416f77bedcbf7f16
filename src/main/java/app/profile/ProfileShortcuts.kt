/*
 * Supplies the account page's two shortcut cards as composable lambdas, each centring a fixed
 * label in the space its card gives it.
 */
package app.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The contents of the account page's two shortcut cards: the credit page (the wallet) and the order list. */
object ProfileShortcuts {
    val first: @Composable () -> Unit = { Shortcut("کیف پول") }
    val second: @Composable () -> Unit = { Shortcut("وضعیت سفارش‌ها") }
}

@Composable
private fun Shortcut(text: String) {
    // fillMaxSize lets the label centre within the whole card rather than within the text's own
    // bounds.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(text) }
}
