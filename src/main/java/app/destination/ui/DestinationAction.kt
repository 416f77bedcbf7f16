/*
 * A click handler that reads the contract number from its MutableState when it is clicked, not
 * when it is built, and pushes the screen its kind selects onto the program's stack.
 */
package app.destination.ui

import androidx.compose.runtime.MutableState
import app.estimate.ui.Navigator
import app.locker.order.ChangeLockerScreen
import app.ui.screen2.ComposeScreen

/**
 * The change of destination page's buttons (ScreenContent kind 4), for the typed contract number:
 * kind 0 moves the order to a locker (the order detail's locker screen), any other kind changes the
 * receiver's address (as the tracking page's change of destination does). An empty or unknown
 * number gets the server's message there.
 */
class DestinationAction(val contractNumber: MutableState<String>, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Only kind 0 opens the locker screen; every other value, including the form's 1, goes
            // to the address screen.
            0 -> Navigator.navigate(ChangeLockerScreen(contractNumber.value))
            else -> Navigator.navigate(ComposeScreen(contractNumber.value))
        }
    }
}
