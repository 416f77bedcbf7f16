/*
 * Renders the home screen as one full-size column. It starts with a clickable card holding the
 * balance row from ComposeContentLambda, then shows banner lists, home sections and a state box.
 * Content first casts its state to HomeScreenState. It then calls promo, which builds a
 * BottomSheetHost whose sheet is ComposeContentLambda kind 0 and stores it in content. Koin
 * injects the view model and the effect handler, and refresh simply re-runs the view model's
 * onStart.
 */
package app.flow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.currentComposer
import app.messaging2.MessagingUtils
import app.actions2.NavigationAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.unit.dp
import app.session.SessionHolder
import app.ui.card.HomeSections
import app.contract.ScreenContract
import app.estimate.ui.BaseEstimateScreen
import contract.ScreenState
import ui.components.StateStore
import app.sheet.BottomSheetHost
import app.ui.common.VerticalSpacer
import lambda.ComposableLambdas
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class MainScreen : BaseEstimateScreen(), ScreenContract, KoinComponent {

    /**
     * Stays null until promo first runs; each composition of Content then replaces it with a new
     * host.
     */
    var content: BottomSheetHost? = null

    override val viewModel: MainViewModel by inject()
    override val effectHandler: HomeEffectHandler by inject()
    /**
     * Backed by the injected view model, exposed under its StateStore type.
     */
    private val uiState: StateStore get() = viewModel

    init {
        // The event is sent only when a settings object exists; the safe call skips it otherwise.
        SessionHolder.settings?.trackEvent("ncfvz", null)
    }

    @Composable
    override fun Content(state: ScreenState) {
        // Throws ClassCastException if this screen is given any other ScreenState type.
        val state = state as HomeScreenState
        promo()
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxSize()
        ) {
            // The wallet's balance (the profile's), which opens the credit page; the wheel is the
            // card's dialog (ComposeContentLambda kind 1, DialogContent kind 6).
            Card(
                modifier = Modifier.fillMaxWidth().padding(16.dp).clickable { NavigationAction(28).invoke() },
                colors = CardDefaults.cardColors(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.onPrimary),
            ) {
                // Kind 2 falls to the else branch of ComposeContentLambda and draws the balance
                // row inside this padded column.
                Column(Modifier.padding(16.dp)) { ComposeContentLambda(2, this@MainScreen)(this) }
            }
            // A null banners result becomes an empty list, so the section still composes.
            HomeSections(0).Content(state.mainBannersResult?.banners.orEmpty())
            HomeSections(1).Content(this)
            MessagingUtils.renderStateBox(this@MainScreen, state, currentComposer, 0)
            HomeSections(2).Content(this)
            HomeSections(0).Content(state.activeBannersResult?.banners.orEmpty())
            VerticalSpacer(120)
        }
    }

    fun uiState(): StateStore = uiState

    override fun refresh() {
        viewModel.onStart()
    }

    // Builds the bottom sheet host and keeps it for later use by the screen.
    @Composable
    fun promo() {
        val sheet = BottomSheetHost()
        val sheetContent: @Composable (ColumnScope) -> Unit = { ComposeContentLambda(0, this@MainScreen)(it) }
        sheet.setSheetContent(ComposableLambdas.composableLambda(1298221422, sheetContent, currentComposer), currentComposer)
        content = sheet
    }

    override fun viewModel(): MainViewModel = viewModel
}
