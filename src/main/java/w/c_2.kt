// Compose foundation's SpacerKt under its shortened name.
package w

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object c_2 {
    /** Spacer(modifier). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(composer: Composer, modifier: Modifier) {
        // The composable lambda is invoked directly with the given composer and a changed value of
        // 0.
        val c: @Composable () -> Unit = { Spacer(modifier) }
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}
