/*
 * Holds one suspend effect body per kind for the address screen. Only kind 29 does anything: it
 * reads the factor's locker list and the selected locker from state, then scrolls listState to
 * that locker.
 */
package app.checkout

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.order2.LockerResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The factor screen's effect bodies, by kind: 29 (the locker sheet's effect, keyed on the
 * selected locker) scrolls the locker list to the selected locker; a locker not in the list moves
 * nothing. The completion is not kept; each launch gives the body its own.
 */
class SuspendBlock(
    private val screen: AddressScreen,
    private val state: MutableState<Any?>,
    private val listState: LazyListState,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            29 -> {
                val lockers = screen.getUserModel().factor.listLockers?.lockers ?: return
                // state.value must be a LockerResult or null, or the cast throws; indexOf matches
                // by equals, so a selection missing from the list gives -1.
                val index = lockers.indexOf(state.value as LockerResult?)
                if (index >= 0) {
                    listState.animateScrollToItem(index)
                }
            }
        }
    }
}
