/*
 * Screen for moving an order to a locker, built around a track number that it stores on the
 * injected OrderViewModel. It renders OrderContent inside a full-size Scaffold. The base screen
 * gets OrderReducer as its effect handler and OrderViewModel as its state store.
 */
package app.locker.order

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.estimate.ui.BaseTitleScreen
import contract.ScreenState
import ui.components.EffectHandler
import ui.components.StateStore
import org.koin.core.component.inject
import org.koin.core.component.KoinComponent

class ChangeLockerScreen(trackNumber: String) : BaseTitleScreen(), KoinComponent {
    private val orderViewModel: OrderViewModel by inject()
    private val orderReducer: OrderReducer by inject()
    
    /**
     * FetchLockersAction reads trackNumber when it looks up the order, so the value is set here,
     * at construction.
     */
    init {
        orderViewModel.trackNumber = trackNumber
    }

    override val title: String
        get() = "تغییر مقصد به لاکر"

    @Composable
    override fun Content(state: ScreenState) {
        // This cast holds because OrderViewModel.createInitialState and OrderReducer only ever
        // store State.
        val screenState = state as State
        Scaffold(modifier = Modifier.fillMaxSize()) {
            OrderContent(state = screenState)
        }
    }

    override val effectHandler: EffectHandler get() = orderReducer
    override val viewModel: StateStore get() = orderViewModel
}
