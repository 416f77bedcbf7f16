/*
 * Wraps one side effect as a suspend function taking a coroutine scope; running it only calls the
 * view model's sendEffect with that effect, and the scope is not read.
 */
package app.contact4

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Sends the toast effect from the view model's scope (kind 16). */
class ShowToastCoroutine(
    private val viewModel: ContactViewModel,
    private val effect: SideEffect,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.sendEffect(effect)
}
