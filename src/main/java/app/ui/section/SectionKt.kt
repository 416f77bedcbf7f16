package app.ui.section

import androidx.compose.runtime.Composer

object SectionKt {
    /**
     * Draws content once for each index below count, in the layout node it is called in; content is
     * a composable lambda of the index (as Y.f.b remembers it).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun Section(count: Int, content: Any, composer: Composer, changed: Int) {
        val item = content as Function3<Int, Composer, Int, Any?>
        for (index in 0 until count) item(index, composer, 0)
    }
}
