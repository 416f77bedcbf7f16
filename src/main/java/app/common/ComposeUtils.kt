package app.common

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Composer-style layout pieces of the parcel screen. */
object ComposeUtils {
    /** A Spacer of size dp each way (its row or column takes the side it runs along). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Space(size: Int, composer: Composer, changed: Int, defaults: Int) {
        w.c_2.b(composer, Modifier.size(size.dp))
    }
}
