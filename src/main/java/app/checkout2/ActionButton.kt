/*
 * Gives the checkout sheets a full-width Material button in two forms. button takes plain values
 * plus a defaults bit mask for composer-style callers, while invoke is the ordinary composable
 * with an optional leading icon.
 */
package app.checkout2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The checkout sheets' full-width action button in its compiled form: a set bit of [defaults]
 * leaves that parameter at its default (bit 1 the modifier, bit 4 enabled, which is then true).
 */
object ActionButton {
    @Suppress("UNCHECKED_CAST")
    fun button(
        text: String, modifier: Modifier?, icon: Any?, enabled: Boolean, elevation: Float, containerColor: Long,
        contentColor: Long, onClick: () -> Any?, composer: Composer, changed: Int, defaults: Int
    ) {
        // Example: defaults 18 (bits 2 and 16) gives a plain full-width Modifier and enabled true,
        // whatever was passed. Defaults 0 uses modifier, or Modifier when modifier is null. The
        // lambda runs in the caller's composition through its Composer-taking function type.
        val c: @Composable () -> Unit = {
            Button(
                onClick = { onClick() },
                modifier = (if ((defaults and 2) != 0) Modifier else modifier ?: Modifier).fillMaxWidth(),
                enabled = if ((defaults and 16) != 0) true else enabled
            ) {
                Text(text)
            }
        }
        (c as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The source form: an optional icon before the text; elevation is the button's shadow. */
    @Composable
    operator fun invoke(text: String, modifier: Modifier = Modifier, icon: Painter? = null, elevation: Dp = 2.dp, onClick: () -> Any?) {
        // fillMaxWidth is added after the caller's modifier, and elevation becomes the button's
        // resting shadow.
        Button(onClick = { onClick() }, modifier = modifier.fillMaxWidth(), elevation = ButtonDefaults.buttonElevation(defaultElevation = elevation)) {
            // The 20 dp icon and the 8 dp gap appear only when an icon is given.
            if (icon != null) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp))
                Spacer(Modifier.size(8.dp))
            }
            Text(text)
        }
    }
}
