/*
 * Holds every argument of one list-item call so the composer can redraw that item by replaying the
 * call.
 */
package choices

import app.messaging2.MessagingUtils

/**
 * The restart block of MessagingUtils.renderListItem: runs it again with the same arguments and
 * the changed flags marked forced.
 */
class ChoiceRestartLambda(
    val modifier: c0.q_2,
    val selectedIndex: Q.b0_2,
    val cornerRadius: Int,
    val itemIndex: Q.b0_2,
    val items: List<*>,
    val icons: List<*>,
    val index: Int,
    val item: String,
    val content: Y.a_2,
    val changed: Int,
) : (Q.p_2, Int) -> Unit {
    override fun invoke(p: Q.p_2, ignored: Int) {
        // The arguments go back in the order they were saved; the second invoke argument is
        // ignored and bit 0 is set on the saved flags.
        MessagingUtils.renderListItem(
            modifier, selectedIndex, cornerRadius, itemIndex, items, icons, index, item, content, p,
            Q.d.X(changed or 1)
        )
    }
}
