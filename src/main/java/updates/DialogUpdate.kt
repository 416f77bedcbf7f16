/*
 * Invoked with p and an ignored int, it calls owner.showDefaultContent again with p and changed or
 * 1; kind is only stored.
 */
package updates

import app.sheet.SuggestDialog

/**
 * The restart block of SuggestDialog.showDefaultContent (kind 16): runs it again with the changed
 * flags marked forced.
 */
class DialogUpdate(
    val owner: SuggestDialog,
    val changed: Int,
    val kind: Int,
) : (Q.p_2, Int) -> Unit {
    override fun invoke(p: Q.p_2, ignored: Int) {
        owner.showDefaultContent(Q.d.X(changed or 1), p)
    }
}
