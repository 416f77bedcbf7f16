/*
 * Binds the complaint list screen to its view model and reducer, both created lazily on first
 * access. effectHandler hands out the reducer, and viewModel hands out the view model. items turns
 * State's list into rows, and Item draws each ComplaintResult in a card below the title bar and
 * the search field.
 */
package app.complaint3

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.complaint2.ComplaintResult
import app.ui.components.ContentCard
import app.estimate.ui.ServiceListScreen
import app.estimate.ui.TitleBar
import app.ui.common.VerticalSpacer as VerticalSpace
import ui.components.EffectHandler
import ui.components.StateStore
import app.contract.ScreenContract

/**
 * Lists complaint cards from State and shows the search field (ComplaintContent) above the list.
 */
class ComplaintsScreen : ServiceListScreen<State>(), ScreenContract {

    private val complaintsViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComplaintUiState() }

    private val complaintsReducer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComplaintsReducer() }

    override val title: String get() {
        return "پیگیری شکایت"
    }

    @Composable
    override fun Header() {
        TitleBar(title)
    }

    override fun refresh() {
        // count is raised before RefreshAction is sent; the loading branch of
        // ComplaintsDeferredAction type 0 compares a ComplaintUiState count with 1.
        complaintsViewModel.count++
        complaintsViewModel.onEvent(RefreshAction)
    }

    @Composable
    override fun TopContent(state: State) {
        // The search field gets this screen so its content can act on the screen.
        ComplaintContent(this@ComplaintsScreen)
        VerticalSpace(56)
    }

    override val effectHandler: EffectHandler get() {
        return complaintsReducer
    }

    override fun viewModel(): StateStore = viewModel

    override val viewModel: StateStore get() {
        return complaintsViewModel
    }

    @Composable
    override fun Item(state: State, index: Int, item: Any) {
        // Rows that are not a ComplaintResult draw nothing.
        if (item is ComplaintResult) {
            ContentCard(modifier = Modifier.padding(horizontal = 16.dp)) {
                ComposeBlock(model = item)
            }
        }
    }

    override fun items(state: State): ArrayList<Any> {
        // A null list yields no rows; otherwise the rows are a copy of the list.
        val list = state.listComplaintsResult ?: return arrayListOf()
        return ArrayList<Any>(list)
    }
}
