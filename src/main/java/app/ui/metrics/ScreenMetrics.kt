/*
 * Holds the display size in dp, computed once as pixels divided by density, in a Compose state:
 * 1080 px at density 3 gives 360 dp.
 */
package app.ui.metrics

import android.content.res.Resources
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/** The display's size in dp, for layouts that scale with the screen. */
object ScreenMetrics {
    val size = mutableStateOf(
        Resources.getSystem().displayMetrics.let { DpSize((it.widthPixels / it.density).dp, (it.heightPixels / it.density).dp) }
    )
}
