/*
 * Holds two reusable button-row contents for a RowScope: one with a plain text label, and one
 * whose label uses the theme's error colour.
 */
package app.actions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ReturnCashButtonContent {

    val ButtonPreset: @Composable RowScope.() -> Unit = {
        Text(text = "رهگیری")
    }

    val AltButtonPreset: @Composable RowScope.() -> Unit = {
        Text(
            text = "لغو درخواست",
            color = MaterialTheme.colorScheme.error
        )
    }
}
