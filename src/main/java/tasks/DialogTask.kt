/*
 * Builds a coroutine body whose two waits run in order, so a dialog hidden before it was ever
 * shown does not end the wait.
 */
package tasks

import app.sheet.SuggestDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * The task of SuggestDialog.autoDismissAfterDelay: waits for the dialog to be shown and
 * then hidden, and runs dismiss once while pending.
 */
fun DialogTask(
    dialog: SuggestDialog,
    pending: Ref.BooleanRef,
    dismiss: qb.a_2,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    dialog.visibleState.first { it == true }
    dialog.visibleState.first { it == false }
    if (pending.element) {
        // Clearing the flag first means another run holding the same ref cannot call dismiss
        // again.
        pending.element = false
        dismiss()
    }
}
