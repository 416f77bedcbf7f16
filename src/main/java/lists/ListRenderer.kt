/*
 * Draws a keyed lazy list for callers that pass the composer themselves. ItemList casts the
 * untyped key and row lambdas to their working types and picks a modifier. It then wraps a
 * LazyColumn in a composable lambda, which it invokes with the caller's composer. Each row calls
 * itemContent with its item and the composer current at that point.
 */
package lists

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Lists drawn for composer-style callers (MessagingUtils). */
object ListRenderer {
    /**
     * A lazy column of items, each kept under key(item) and drawn by itemContent(item, composer).
     * background is a Color's value; with bit 3 of defaults set it is left out and the list has
     * none.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ItemList(
        key: Function1<*, *>,
        items: List<*>,
        itemContent: Function2<*, *, *>,
        background: Long,
        composer: Q.p_2,
        changed: Int,
        defaults: Int,
    ) {
        val keyOf = key as (Any?) -> Any
        val draw = itemContent as (Any?, Q.p_2) -> Unit
        // Bit 3 is the value 8, so defaults of 9 ignore background and use the plain Modifier,
        // while defaults of 1 paint it.
        val modifier = if (defaults and 8 != 0) Modifier else Modifier.background(Color(background.toULong()))
        val list: @Composable () -> Unit = {
            LazyColumn(modifier) {
                // keyOf must give every item a distinct key, because LazyColumn rejects a key used
                // twice.
                items(items, key = keyOf) { item -> draw(item, currentComposer) }
            }
        }
        (list as (Q.p_2, Int) -> Unit)(composer, 0)
    }
}
