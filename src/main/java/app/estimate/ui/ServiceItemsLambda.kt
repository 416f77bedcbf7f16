/*
 * A lambda object for an indexed lazy list slot. Given the row index and a Composer, it draws the
 * screen's Item for that entry.
 */
package app.estimate.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import state.EstimateState

/** The row at an index of the estimate list: the screen's Item for that entry of items. */
class ServiceItemsLambda(val items: List<Any>, val screen: BaseEstimateScreen, val state: EstimateState) : qb.g_2 {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, p: Any?, changed: Any?): Any? {
        // The index arrives untyped. It must be an Int inside items' range, or the cast or the
        // lookup throws.
        val row = index as Int
        val content: @Composable () -> Unit = { screen.Item(state, row, items[row]) }
        (content as (Composer, Int) -> Unit)(p as Composer, 0)
        return Unit
    }
}
