/*
 * A function object of three arguments that draws its screen's ListPart for its kind; only the
 * second argument is used, as the Composer.
 */
package app.estimate.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import state.EstimateState

/**
 * One fixed part of an estimate screen's list, drawn by the screen's ListPart: 0 the pinned
 * header, 1 the header, 2 a paged list's footer, 3 the part under the rows.
 */
class EstimateContentLambda(val screen: BaseEstimateScreen, val state: EstimateState, val kind: Int) : qb.f {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, p: Any?, changed: Any?): Any? {
        // The cast calls the composable lambda as a plain function of a Composer and an Int,
        // passing 0 for the Int.
        val content: @Composable () -> Unit = { screen.ListPart(state, kind) }
        (content as (Composer, Int) -> Unit)(p as Composer, 0)
        return Unit
    }
}
