/*
 * Recomposes BottomSheetHost.Sheet from its restart point.
 */
package app.sheet

/**
 * The restart block of BottomSheetHost.Sheet: runs it again with the same flags marked forced.
 * [code] is the place in Sheet that registered it (0 while hidden, 1 once drawn).
 */
class BottomSheetHostRestart(
    val host: BottomSheetHost,
    val changed: Int,
    val code: Int,
) : (Q.p_2, Int) -> Unit {
    override fun invoke(p: Q.p_2, ignored: Int) {
        // changed or 1 sets the lowest bit, so flags of 4 become 5 before Sheet runs again.
        host.Sheet(Q.d.X(changed or 1), p)
    }
}
