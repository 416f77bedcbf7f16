package app.complaint3

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.complaint2.ComplaintResult
import app.compose.CardHelpers
import app.compose.ComposeHelpers
import app.estimate.ui.ServiceListScreen
import app.ui.common.AppToolbar
import app.ui.common.VerticalSpace
import app.ui.content.ComposeBlock
import ui.components.EffectHandler
import ui.components.StateStore
import contract.UiEffect as ViewEffect
import app.ui.screen.Refreshable
import app.ui.screen.ScreenActions

/**
 * Lists complaint cards from State and shows the complaint content dialog above the list.
 */
class ComplaintsScreen : ServiceListScreen<State, ViewEffect>(), ScreenActions, Refreshable {

    private val complaintsViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComplaintUiState() }

    private val complaintsReducer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComplaintsReducer() }

    override fun getTitle(): String {
        return "پیگیری شکایت"
    }

    @Composable
    override fun initToolbars() {
        AppToolbar()
    }

    override fun refresh() {
        // Count is raised before the refresh event. Once count exceeds 1, a Loading result maps to
        // StopLoading instead of StartLoading, so later refreshes show no loading indicator.
        complaintsViewModel.count++
        complaintsViewModel.setEvent(RefreshAction)
    }

    @Composable
    override fun RenderExtra(state: State) {
        ComposeHelpers.showContentDialog {
            // The dialog gets this screen so its content can act on the screen.
            ComplaintContent(this@ComplaintsScreen)
        }
        VerticalSpace(56)
    }

    override fun getEffectHandler(): EffectHandler {
        return complaintsReducer
    }

    override fun getViewModel(): StateStore {
        return complaintsViewModel
    }

    @Composable
    override fun RenderItem(state: State, index: Int, item: Any) {
        // Items that are not ComplaintResult draw nothing but still take a list slot.
        if (item is ComplaintResult) {
            CardHelpers.drawShadowedCard(modifier = Modifier.padding(horizontal = 16.dp)) {
                ComposeBlock(model = item)
            }
        }
    }

    override fun getItemList(state: State): ArrayList<Any> {
        // A null list gives an empty list rather than failing.
        val list = state.listComplaintsResult ?: return arrayListOf()
        // Returns a copy, so changes by the caller do not touch the list held in state.
        return ArrayList<Any>(list)
    }
}
