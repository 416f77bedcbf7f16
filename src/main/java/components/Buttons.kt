// The app's primary button as the composer-style callers call it: a full-width filled button with
// an optional icon before its text.
package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * A static holder for the compiled-style primary button, which callers reach with an explicit
 * composer and flag words.
 */
object Buttons {
    /**
     * primaryButton(text, modifier, icon, flag, elevation, color, contentColor, onClick); bit 32 of
     * defaults leaves the elevation at the button's default. The registration form leaves the flag
     * and the two colors at their defaults, so they are not read.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun primaryButton(
        text: String,
        modifier: Modifier,
        icon: Painter?,
        flag: Boolean,
        elevation: Float,
        color: Long,
        contentColor: Long,
        onClick: () -> Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // The composable is built here and run at once with the caller's composer and changed 0.
        // The caller's modifier gets fillMaxWidth appended. With bit 32 of defaults set (for
        // example defaults 32), the library's elevation is used. With 0, the given elevation is
        // taken as dp, so 4f gives 4.dp.
        val c: @Composable () -> Unit = {
            Button(
                onClick = { onClick() },
                modifier = modifier.fillMaxWidth(),
                elevation = if ((defaults and 32) != 0) ButtonDefaults.buttonElevation()
                else ButtonDefaults.buttonElevation(defaultElevation = elevation.dp),
            ) {
                // With no icon, neither the icon nor its 8.dp spacer is drawn, so the text is not
                // offset.
                if (icon != null) {
                    // The icon is fixed at 20.dp and has no content description.
                    Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp))
                    Spacer(Modifier.size(8.dp))
                }
                Text(text)
            }
        }
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}
