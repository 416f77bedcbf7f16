/*
 * Recomposes one of SuggestDialog's composables from its restart point.
 */
package app.sheet

/**
 * The restart block of SuggestDialog's composables: code 2 runs showContent again, codes 0 and 1
 * showIfVisible, with the same content and the changed flags marked forced.
 */
class DialogRecompose(
    val owner: SuggestDialog,
    val content: qb.g_2?,
    val changed: Int,
    val code: Int,
) : (Q.p_2, Int) -> Unit {
    override fun invoke(p: Q.p_2, ignored: Int) {
        when (code) {
            // With code 0 and changed 6, showIfVisible runs with 7; only code 2 reaches
            // showContent.
            2 -> owner.showContent(content, p, Q.d.X(changed or 1))
            else -> owner.showIfVisible(content, p, Q.d.X(changed or 1))
        }
    }
}
