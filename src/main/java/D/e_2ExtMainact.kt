// Compose foundation's RoundedCornerShape with corner sizes in percent, under its shortened name.
package D

import androidx.compose.foundation.shape.RoundedCornerShape

/** RoundedCornerShape(topStartPercent, topEndPercent, bottomEndPercent, bottomStartPercent). */
fun e_2.b(topStartPercent: Int, topEndPercent: Int, bottomEndPercent: Int, bottomStartPercent: Int): RoundedCornerShape =
    RoundedCornerShape(topStartPercent, topEndPercent, bottomEndPercent, bottomStartPercent)
