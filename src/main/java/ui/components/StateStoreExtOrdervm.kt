/*
 * Runs a suspending call and routes its outcome to callbacks, and adds a form of sendEffect that
 * builds its effect first.
 */
package ui.components

import contract.UiEffect
import toast.ToastFactory
import toast.ToastMessage
import toast.ToastType

/** Runs selector's call: its reply to onSuccess, or a failed call's message as an error toast to onError. */
suspend fun <T> StateStore.performFlow(selector: suspend () -> T, onSuccess: (T) -> Unit, onError: (ToastMessage) -> Unit) {
    // Only the call is inside try, so an exception thrown by onSuccess itself propagates instead
    // of reaching onError.
    val reply = try {
        selector()
    } catch (e: Exception) {
        onError(ToastFactory.create(e.message ?: e.toString(), ToastType.ERROR))
        return
    }
    onSuccess(reply)
}

/** Sends the effect that effect builds. */
fun StateStore.sendEffect(effect: () -> UiEffect) = sendEffect(effect())
