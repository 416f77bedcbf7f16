/*
 * A restart block that calls RenderDetailList again for the same screen.
 */
package detailui

import app.messaging2.MessagingUtils
import app.ui.screen2.ComposeScreen

/**
 * The restart block of MessagingUtils.RenderDetailList: runs it again with the same screen and the
 * changed flags marked forced. [code] is the case number the caller passes; this is the only case
 * called.
 */
class DetailRestartLambda(
    val screen: ComposeScreen,
    val changed: Int,
    val code: Int,
) : (Q.p_2, Int) -> Unit {
    override fun invoke(p: Q.p_2, ignored: Int) {
        // The lowest bit of changed is set before it passes through Q.d.X; the Int argument that
        // is passed in is ignored.
        MessagingUtils.RenderDetailList(screen, p, Q.d.X(changed or 1))
    }
}
