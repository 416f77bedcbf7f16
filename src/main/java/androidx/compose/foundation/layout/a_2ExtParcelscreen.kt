// More of Compose foundation's PaddingKt under the shortened holder name a_2.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier.padding(start, top, end, bottom) in dp; bits 1, 2, 4 and 8 of defaults leave them at 0. */
fun a_2.m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
    modifier.padding(
        if ((defaults and 1) != 0) 0.dp else start.dp,
        if ((defaults and 2) != 0) 0.dp else top.dp,
        if ((defaults and 4) != 0) 0.dp else end.dp,
        if ((defaults and 8) != 0) 0.dp else bottom.dp,
    )
