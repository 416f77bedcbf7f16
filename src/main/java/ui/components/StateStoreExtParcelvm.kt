/*
 * Typed form of setState; the cast is unchecked, so a wrong T fails only when reduce uses the
 * state.
 */
package ui.components

import contract.ScreenState

/** Replaces the state with reduce's copy of it, read as the screen's own state type T. */
@Suppress("UNCHECKED_CAST")
fun <T : ScreenState> StateStore.setState(reduce: T.() -> T) {
    stateHolder.value = (stateHolder.value as T).reduce()
}
