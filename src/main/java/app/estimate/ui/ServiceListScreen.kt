/*
 * Base for list screens. Content wires the view model through screenState and stacks the header,
 * the fixed top content and a weighted lazy list, while BottomBar and the toast stay outside the
 * scroll. onStart drives the lifecycle hooks in a fixed order and passes handed-back data once.
 * Subclasses override only the hooks they need; the defaults draw nothing and never load more.
 */
package app.estimate.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import contract.ScreenState
import ui.components.EffectHandler
import ui.components.StateStore
import app.ui.screen.StateToast

/**
 * A screen that lists items under a title bar; [S] is its view model's state, which the items come
 * from. Above the list stays TopContent; the list scrolls Content and then each item, and reaching
 * its last item asks for the next page while canLoadMore. The state's toast shows over the screen.
 */
abstract class ServiceListScreen<S : ScreenState> : BaseScreen() {

    abstract val viewModel: StateStore

    abstract val effectHandler: EffectHandler

    open val title: String
        get() = ""

    /**
     * Flips on the first onStart, which tells the first showing apart from later returns. It lasts
     * as long as the screen object does.
     */
    private var shown = false

    /**
     * Each time the screen comes to the top its view model hears that the data may have changed
     * (onUpdatedData, with what the screen popped above it handed back, Navigator.handedBack: the
     * lists load or resync there); then, the first time,
     * onRefresh and refreshItemCount, and on each later return onResume.
     */
    override fun onStart() {
        viewModel.onStart()
        // Cleared right after it is read, so each handed-back list reaches only the first screen
        // started after the pop.
        viewModel.onUpdatedData(Navigator.handedBack.also { Navigator.handedBack = emptyList() })
        if (shown) onResume() else { shown = true; onRefresh(); refreshItemCount() }
    }

    open fun onRefresh() {}

    open fun refreshItemCount() {}

    open fun onResume() {}

    @Composable
    open fun Header() {
        TitleBar(title)
    }

    @Composable
    open fun Content(state: S) {}

    @Composable
    open fun TopContent(state: S) {}

    @Composable
    open fun Item(state: S, index: Int, item: Any) {}

    open fun items(state: S): List<Any> = emptyList()

    /** The list's last row, after the items. */
    @Composable
    open fun Footer(state: S) {}

    /** Below the list, outside its scroll. */
    @Composable
    open fun BottomBar() {}

    /**
     * Checked only when the last row composes; while it returns false, onLoadMore is never called.
     */
    open fun canLoadMore(): Boolean = false

    open fun onLoadMore() {}

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Content() {
        // The cast to S is unchecked here. A state of another type fails only where a hook uses it
        // as its concrete type.
        val state = screenState(viewModel, effectHandler) as S
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize()) {
                Header()
                TopContent(state)
                val rows = items(state)
                // weight(1f) gives the list the height left after the header, the top content and
                // the bottom bar.
                LazyColumn(Modifier.weight(1f)) {
                    // Content(state) is the list's first row, so it scrolls away with the items
                    // rather than staying fixed like TopContent.
                    item { Content(state) }
                    itemsIndexed(rows) { index, row ->
                        Item(state, index, row)
                        // Keyed on the row count, so a page that adds no rows asks no further.
                        if (index == rows.lastIndex && canLoadMore()) LaunchedEffect(rows.size) { onLoadMore() }
                    }
                    item { Footer(state) }
                }
                BottomBar()
            }
            // Drawn last in the Box, so it sits above the whole column.
            StateToast(state)
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun show(screen: BaseScreen, isHomeScreen: Boolean = false, tabId: Int = 3) {
            // The defaults push a screen that is not a home screen, on tab 3.
            Navigator.navigate(screen, isHomeScreen, tabId)
        }
    }
}
