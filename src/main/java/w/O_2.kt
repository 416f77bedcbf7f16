// Compose foundation's padding values (PaddingValuesImpl) under its shortened name, built through
// PaddingValues(start, top, end, bottom) in dp.
package w

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * The floats become dp in order. For example, O_2(16f, 8f, 16f, 0f) pads 16 dp on start and end, 8
 * dp on top and nothing below.
 */
fun O_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
