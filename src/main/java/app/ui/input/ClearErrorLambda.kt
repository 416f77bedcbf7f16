/*
 * Invoked as a one-argument callback, it always moves focus to the held FocusRequester and ignores
 * the argument; kind only picks what is returned.
 */
package app.ui.input

import kotlin.Unit
import qb.c_2 as OneArgCallback
import androidx.compose.ui.focus.FocusRequester as FocusHandle

class ClearErrorLambda(
    val callback: FocusHandle,
    val kind: Int,
) : OneArgCallback {

    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                callback.requestFocus()
                return DisposeResult(0)
            }

            1 -> {
                callback.requestFocus()
                return DisposeResult(1)
            }

            2 -> {
                callback.requestFocus()
                return Unit
            }

            // Kind 4 returns DisposeResult(2). Kind 3 has no branch of its own, so it falls to the
            // else branch and returns Unit, like kind 2.
            4 -> {
                callback.requestFocus()
                return DisposeResult(2)
            }

            else -> {
                // Keyboard action handlers.
                callback.requestFocus()
                return Unit
            }
        }
    }
}
