package app.flow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics.EventTracker
import app.contract.ScreenContract
import app.estimate.ui.BaseEstimateScreen
import app.reservation.ReservationDetailScreen
import contract.ScreenState
import ui.components.StateStore
import app.support.SharedUtils
import app.support.SupportScreen
import app.sheet.BottomSheetHost
import app.ui.ComposeUtils
import app.ui.UiHelpers
import app.ui.UiKit
import app.ui.VerticalSpacer
import org.koin.core.component.inject

class MainScreen : BaseEstimateScreen(), ScreenContract {

    var content: BottomSheetHost? = null

    private val viewModel: MainViewModel by inject()
    private val uiState: MainStateStore by inject()

    init {
        // Logged once for each screen instance; the tracker may be absent, in which case nothing
        // is logged.
        EventTracker.instance?.logEvent("ncfvz", null)
    }

    @Composable
    override fun render(state: ScreenState) {
        // The base contract passes a general state; this screen only works with HomeScreenState
        // and throws if given anything else.
        val state = state as HomeScreenState
        // Runs before the layout so the sheet host is set for this composition.
        promo()
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxSize()
        ) {
            SupportScreen(this@MainScreen, state)
            UiHelpers.showPlaceholder(state)
            UiKit.showNavBar()
            ReservationDetailScreen(this@MainScreen, state)
            ComposeUtils.showContentWithPullRefresh()
            SharedUtils.showWaybillMap(state)
            // Leaves 120 dp at the bottom so the last section is not hidden behind overlaid UI.
            VerticalSpacer(120)
        }
    }

    /**
     * Returns the injected store, which is shared with the base screen.
     */
    override fun uiState(): StateStore = uiState

    override fun refresh() {
        viewModel.refresh()
    }

    // Builds the bottom sheet host and keeps it for later use by the screen.
    @Composable
    fun promo() {
        // A new host is built and stored on every recomposition, replacing the previous one.
        val sheet = BottomSheetHost()
        sheet.SetCustomContent { ComposeContentLambda(0, this@MainScreen)(this) }
        content = sheet
    }

    override fun viewModel(): MainViewModel = viewModel
}
