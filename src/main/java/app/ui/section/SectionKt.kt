/*
 * Calls a composable item lambda once for each index from 0 until count, passing the caller's
 * composer along.
 */
package app.ui.section

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

object SectionKt {
    /**
     * Draws content once for each index below count, in the layout node it is called in; content is
     * a composable lambda of the index (as Y.f.b remembers it).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Section(count: Int, content: Any, composer: Composer, changed: Int) {
        // The cast throws unless content is a ComposableLambda, and a count of zero or less draws
        // nothing.
        val item = content as ComposableLambda
        for (index in 0 until count) item(index, composer, 0)
    }
}
