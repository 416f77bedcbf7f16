/*
 * A lambda object for one lazy list slot. It draws, by kind, either a trigger that loads more or
 * the screen's empty list, by calling a composable lambda with the Composer it is given.
 */
package app.estimate.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import paging.PagedEstimateScreen

/** Kind 0: the row after a full page, which asks a paged screen for the next page; else the empty list. */
class ServiceHeaderLambda(val screen: BaseEstimateScreen, val kind: Int) : qb.f {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, p: Any?, changed: Any?): Any? {
        // Any kind other than 0 draws EmptyList. The effect is keyed on screen, so loadMore runs
        // once while the row stays composed, not on every recomposition.
        val content: @Composable () -> Unit = {
            if (kind == 0) LaunchedEffect(screen) { (screen as PagedEstimateScreen).loadMore() } else screen.EmptyList()
        }
        (content as (Composer, Int) -> Unit)(p as Composer, 0)
        return Unit
    }
}
