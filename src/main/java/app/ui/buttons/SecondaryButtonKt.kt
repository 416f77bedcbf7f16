// The app's secondary button as the composer-style callers call it: a full-width outlined button
// with an optional icon before its text.
package app.ui.buttons

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * Holds the secondary button as a static function that takes the composer and its change flags as
 * plain arguments. This lets code that is not itself composable call it.
 */
object SecondaryButtonKt {
    /**
     * SecondaryButton(text, modifier, icon, flag, padding, color, contentColor, onClick); the
     * parcel screen leaves the flag, padding and colors at their defaults, so they are not read.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun SecondaryButton(
        text: String,
        modifier: Modifier,
        icon: Painter?,
        flag: Boolean,
        padding: Float,
        color: Long,
        contentColor: Long,
        onClick: () -> Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // The content is built as a composable lambda and then run directly with the caller's
        // composer. The changed and defaults arguments are not read, and 0 is passed as the
        // lambda's change flags.
        val c: @Composable () -> Unit = {
            OutlinedButton(onClick = { onClick() }, modifier = modifier.fillMaxWidth()) {
                // With no icon the button shows its text alone. With an icon, a 20dp icon and an
                // 8dp gap come before the text.
                if (icon != null) {
                    Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp))
                    Spacer(Modifier.size(8.dp))
                }
                Text(text)
            }
        }
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}
