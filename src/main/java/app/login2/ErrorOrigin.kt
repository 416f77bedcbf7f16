/*
 * Calls clearToastMessage on the store's current state to drop its toast.
 */
package app.login2

import ui.components.StateStore

/** Where errors shown on a screen came from. */
enum class ErrorOrigin { Screen }

/** Drops the toast the screen shows. */
fun StateStore.clearErrors(origin: ErrorOrigin) {
    currentState.value.clearToastMessage()
}
