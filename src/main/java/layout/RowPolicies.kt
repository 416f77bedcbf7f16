/*
 * Forwards a horizontal arrangement, vertical alignment, composer and changed flags unchanged to
 * w.T_2.a and returns the MeasurePolicy it gives back.
 */
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** rowMeasurePolicy (w.T_2.a): the measure policy of a Row. */
object RowPolicies {
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        w.T_2.a(arrangement, alignment, composer, changed)
}
