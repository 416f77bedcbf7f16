/*
 * Exposes Compose's Center and Start arrangements as constants that callers share.
 */
package layout

import androidx.compose.foundation.layout.Arrangement

object Arrangements {
    val center: Arrangement.HorizontalOrVertical = Arrangement.Center
    val START: Arrangement.Horizontal = Arrangement.Start
}
