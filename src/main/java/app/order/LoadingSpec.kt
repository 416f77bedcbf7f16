/*
 * Wraps a suspend load with loading-indicator callbacks; launchWith runs such a load in the
 * store's scope.
 */
package app.order

import ui.components.StateStore

/**
 * One load of a view model: showLoading before it, hideLoading after it, then onSuccess with what
 * the load gave or onError with the message it failed with.
 */
class LoadingSpec<T>(
    val showLoading: () -> Unit,
    val hideLoading: () -> Unit,
    val onSuccess: (T) -> Unit,
    val onError: (String) -> Unit,
) {
    suspend fun execute(load: suspend () -> T) {
        showLoading()
        // Only the load sits inside the try, so an exception thrown by onSuccess is not turned
        // into onError and reaches the caller.
        val data = try {
            load()
        } catch (e: Exception) {
            hideLoading()
            // hideLoading runs before either outcome's callback; a failure with no message falls
            // back to toString, which then gives the exception's class name.
            onError(e.message ?: e.toString())
            return
        }
        hideLoading()
        onSuccess(data)
    }
}

/** Runs block (a LoadingSpec's execute) in the view model's scope. */
fun StateStore.launchWith(block: suspend () -> Unit) {
    launch { block() }
}
