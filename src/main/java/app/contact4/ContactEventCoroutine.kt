/*
 * Wraps one initial-load call as a launchable suspend block.
 */
package app.contact4

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine ContactViewModel starts for a load event: kind 0 for the map, 1 for a location
 * request, 2 for an opened dialog; initialLoadAction picks the request by the event.
 */
class ContactEventCoroutine(
    private val viewModel: ContactViewModel,
    private val event: ReducerAction,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The stored event decides which request runs; the block ends when initialLoadAction returns.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.initialLoadAction(event)
}
