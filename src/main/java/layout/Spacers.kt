/*
 * Emits a Spacer from a raw Composer by capturing the modifier in a composable lambda and invoking
 * it with that composer and zero changed flags.
 */
package layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Spacers {
    /** Spacer(modifier). */
    fun spacer(composer: Composer, modifier: Modifier) {
        val c: @Composable () -> Unit = { Spacer(modifier) }
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}
