// Compose foundation's PaddingKt under its shortened name.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Static padding helpers that turn plain Float values into dp. In l and m, each set bit of
 * defaults replaces one side's value with 0.dp, whatever was passed. For example, l(modifier, 8f,
 * 4f, 2) gives padding(8.dp, 0.dp). And m(modifier, 4f, 4f, 4f, 4f, 5) gives padding(0.dp, 4.dp,
 * 0.dp, 4.dp), since 5 sets bits 1 and 4.
 */
object a_2 {
    /** Modifier.padding(all) in dp. */
    @JvmStatic
    fun j(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** Modifier.padding(horizontal, vertical) in dp; bits 1 and 2 of defaults leave them at 0. */
    @JvmStatic
    fun l(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(
            if ((defaults and 1) != 0) 0.dp else horizontal.dp,
            if ((defaults and 2) != 0) 0.dp else vertical.dp,
        )

    /** Modifier.padding(start, top, end, bottom) in dp; bits 1, 2, 4 and 8 of defaults leave them at 0. */
    @JvmStatic
    fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            if ((defaults and 1) != 0) 0.dp else start.dp,
            if ((defaults and 2) != 0) 0.dp else top.dp,
            if ((defaults and 4) != 0) 0.dp else end.dp,
            if ((defaults and 8) != 0) 0.dp else bottom.dp,
        )
}
