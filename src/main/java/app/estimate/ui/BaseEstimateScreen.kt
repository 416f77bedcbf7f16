package app.estimate.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import state.EstimateState

/**
 * A screen with a header above the content of its view model's state and a bar below it.
 */
abstract class BaseEstimateScreen : BaseTitleScreen() {

    @Composable
    open fun BottomBar() {}

    /** Whether the estimate list pins its header while the rows scroll. */
    open fun showsStickyHeader(): Boolean = false

    /** The rows of the estimate list for the state. */
    open fun visibleItems(state: EstimateState): List<Any> = emptyList()

    /** One part of the estimate list around its rows (EstimateContentLambda's kinds). */
    @Composable
    open fun ListPart(state: EstimateState, part: Int) {}

    /** One row of the estimate list. */
    @Composable
    open fun Item(state: EstimateState, index: Int, item: Any) {}

    /** What the estimate list shows when it has no rows. */
    @Composable
    open fun EmptyList() {}

    @Composable
    override fun Content() {
        val state = screenState(viewModel, effectHandler)
        Column(Modifier.fillMaxSize()) {
            Header()
            Box(Modifier.weight(1f).fillMaxWidth()) {
                Content(state)
            }
            BottomBar()
        }
    }
}
