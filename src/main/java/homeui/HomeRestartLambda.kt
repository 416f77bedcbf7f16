/*
 * A restart block that recomposes RenderSelector for the same view model.
 */
package homeui

import app.messaging2.MessagingUtils
import app.flow.MainScreen

/**
 * The restart block of MessagingUtils.RenderSelector: runs it again with the same view model and
 * the changed flags marked forced. [code] is the case number the caller passes; this is the only
 * case called.
 */
class HomeRestartLambda(
    val viewModel: MainScreen,
    val changed: Int,
    val code: Int,
) : (Q.p_2, Int) -> Unit {
    override fun invoke(p: Q.p_2, ignored: Int) {
        // changed gets its lowest bit set before it goes through Q.d.X; the incoming Int is not
        // used.
        MessagingUtils.RenderSelector(viewModel, p, Q.d.X(changed or 1))
    }
}
