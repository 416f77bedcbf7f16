// Compose UI's ClipKt under its shortened name.
package Sc

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/**
 * Clips what is drawn under the modifier to the given shape, e.g. rounded corners from e_2.d.
 */
object i_2 {
    /** Modifier.clip(shape). */
    @JvmStatic
    fun m(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
