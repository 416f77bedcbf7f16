/*
 * Four aliases over the store's one state flow: the two writers return stateHolder itself and the
 * two readers return currentState, so all four see the same value; dispatch is sendEvent under
 * another name.
 */
package ui.components

import contract.ScreenState
import contract.UiEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The state holder under the names the view models and effect handlers use. */
val StateStore.mutableState: MutableStateFlow<ScreenState> get() = stateHolder
val StateStore.state: StateFlow<ScreenState> get() = currentState
val StateStore.screenStateWriter: MutableStateFlow<ScreenState> get() = stateHolder
val StateStore.screenStateReader: StateFlow<ScreenState> get() = currentState

/** Hands the event to the store's onEvent. */
fun StateStore.dispatch(event: UiEvent) = sendEvent(event)
