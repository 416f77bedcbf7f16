/*
 * Extends BaseTitleScreen's layout with a bottom bar and hooks for an estimate list. A screen that
 * also implements StatefulScreen has its own parts drawn in place of the header's end, the body
 * and the bottom bar, and it is refreshed on start. Subclasses override only the hooks they use,
 * and every default draws nothing or returns no rows.
 */
package app.estimate.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.screen.StatefulScreen
import app.ui.screen.StateHolder
import app.ui.screen.StateToast
import state.EstimateState

/**
 * A screen with a header above the content of its view model's state and a bar below it.
 */
abstract class BaseEstimateScreen : BaseTitleScreen() {

    /**
     * Drawn under the body, and only when the screen is not a StatefulScreen.
     */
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

    override fun onStart() {
        // super starts the view model first, so a StatefulScreen's refresh always comes after it.
        super.onStart()
        (this as? StatefulScreen)?.onRefresh()
    }

    /** A StatefulScreen's parts take the places of Header's end, Content(state) and BottomBar. */
    @Composable
    override fun Content() {
        val state = screenState(viewModel, effectHandler)
        val parts = this as? StatefulScreen
        Column(Modifier.fillMaxSize()) {
            // With parts, Header takes the row's remaining width (weight 1f) and the action bar
            // sits at its end, centred vertically.
            if (parts == null) Header() else Row(verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(1f)) { Header() }
                parts.drawActionBar(currentComposer)
            }
            // Weight 1f gives the body all the height the header and bottom bar leave.
            Box(Modifier.weight(1f).fillMaxWidth()) {
                if (parts == null) Content(state) else parts.renderState(state, currentComposer)
                // The state's toast, unless the screen shows its own (StateHolder.StateContent).
                if (this@BaseEstimateScreen !is StateHolder<*>) StateToast(state)
            }
            if (parts == null) BottomBar() else parts.drawMainContent(currentComposer)
        }
        // When this content leaves composition, or parts changes, refreshItemCount runs on the
        // StatefulScreen.
        if (parts != null) DisposableEffect(parts) { onDispose { parts.refreshItemCount() } }
    }
}
