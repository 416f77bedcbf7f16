/*
 * Binds a screen to its view model while it is composed. Effects go to the handler for as long as
 * the composable stays, and the state is read as Compose state so the caller recomposes on each
 * change.
 */
package app.estimate.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import contract.ScreenState
import ui.components.EffectHandler
import ui.components.StateStore

/**
 * While the screen shows, hands each effect of its view model to its effect handler; gives the
 * view model's current state.
 */
@Composable
internal fun screenState(viewModel: StateStore, effectHandler: EffectHandler): ScreenState {
    // Keyed on both objects, so a new view model or handler cancels the old collection and starts
    // a new one.
    LaunchedEffect(viewModel, effectHandler) {
        viewModel.effects.collect { effectHandler.handleEffect(it, viewModel) }
    }
    return viewModel.currentState.collectAsState().value
}
