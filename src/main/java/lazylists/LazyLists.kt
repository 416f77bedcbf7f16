/*
 * Emits a LazyColumn from a raw Composer. The call is wrapped in a composable lambda that is
 * invoked with that composer and zero changed flags. Inside, content receives the LazyListScope
 * and declares the rows, and a null modifier becomes the empty Modifier.
 */
package lazylists

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** LazyColumn(modifier, state, content) in its compiled form; the list's items come from [content]. */
object LazyLists {
    @Suppress("UNCHECKED_CAST")
    fun column(
        modifier: Modifier?, state: LazyListState, contentPadding: Any?, verticalArrangement: Any?,
        horizontalAlignment: Any?, flingBehavior: Any?, reverseLayout: Boolean, content: (Any?) -> Any?,
        composer: Composer, changed: Int, defaults: Int
    ) {
        val c: @Composable () -> Unit = {
            LazyColumn(modifier ?: Modifier, state) { content(this as LazyListScope) }
        }
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}
