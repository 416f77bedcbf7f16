/*
 * A restart block that recomposes renderStateBox with the view model and state captured when the
 * block was made, not any newer state.
 */
package homeui

import app.flow.HomeScreenState
import app.messaging2.MessagingUtils
import app.flow.MainScreen

/**
 * The restart block of MessagingUtils.renderStateBox: runs it again with the same view model and
 * state and the changed flags marked forced. [code] is the case number the caller passes; this is
 * the only case called.
 */
class StateBoxRestartLambda(
    val viewModel: MainScreen,
    val state: HomeScreenState,
    val changed: Int,
    val code: Int,
) : (Q.p_2, Int) -> Unit {
    override fun invoke(p: Q.p_2, ignored: Int) {
        // Sets the lowest bit of changed before Q.d.X; the Int argument is ignored.
        MessagingUtils.renderStateBox(viewModel, state, p, Q.d.X(changed or 1))
    }
}
