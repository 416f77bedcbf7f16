/*
 * Lets a task report success, retry or failure by running the matching callback.
 */
package ir.dorravo.internal.task

class TaskResult(
    private val onSuccess: () -> Unit,
    private val onRetry: () -> Unit,
    private val onFailure: () -> Unit,
) {
    fun success() = onSuccess.invoke()
    fun retry() = onRetry.invoke()
    fun failure() = onFailure.invoke()
}
