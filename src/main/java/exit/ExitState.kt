// The back press's exit flag (app.actions2.NavigationAction mode 3), written from its caller.
package exit

/**
 * One shared flag for the whole app, kept until code writes it again.
 */
object ExitState {
    /** Set by a back press on the last screen; a second press while it is set exits. */
    @JvmField
    var backPressedOnce: Boolean = false
}
