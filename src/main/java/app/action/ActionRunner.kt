/*
 * Fixed actions keyed by an integer kind, for callers that need a plain function value.
 */
package app.action

/**
 * Zero-argument actions that capture nothing, selected by kind. (The actions that carry a
 * captured value, ActionRunner(kind, captured), are contact.ActionRunner.)
 */
class ActionRunner(private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind without a branch, as well as 21, does nothing.
        when (kind) {
            // The click of the wheel of fortune's overlay (MessagingUtils.RenderSelector): the
            // overlay takes the tap, so nothing under it gets it, and does nothing else.
            21 -> Unit
        }
    }
}
