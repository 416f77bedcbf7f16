// Compose foundation's SizeKt.heightIn under its shortened name (c_2 itself is sheet's).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Unlike n, both bounds always apply, so passing 0f sets a real 0.dp bound.
 */
fun c_2.e(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(min.dp, max.dp)
