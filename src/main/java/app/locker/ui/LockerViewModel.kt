/*
 * Runs the branches and lockers screen. onStart sends LoadLockers to this same store, and onEvent
 * launches LoadLockersSuspend with the mode, this store and the event; that call loads the data
 * and reports back through effects.
 */
package app.locker.ui

import app.usecase.BranchListUseCase
import app.usecase.LockerListUseCase
import contract.ScreenState
import contract.UiEffect
import contract.UiEvent
import ui.components.StateStore

/**
 * The branches and lockers screen's view model, written from LoadLockersSuspend and StateReducer:
 * mode 0 loads the branches, any other mode the lockers.
 */
class LockerViewModel(
    val mode: Int,
    val branchesRepository: BranchListUseCase,
    val mapSource: LockerListUseCase,
) : StateStore() {

    override fun createInitialState(): ScreenState =
        ViewState(null, true, null, null, null, null, null, null, false, null, null, false)

    fun launchInScope(block: suspend () -> Unit) = launch { block() }

    fun setEffect(effect: () -> UiEffect) = sendEffect(effect())

    override fun onEvent(event: UiEvent) {
        when (event) {
            // The cast holds because LoadLockers is a LockerEvent; each LoadLockers launches a new
            // job, so repeated events can overlap.
            LoadLockers -> launchInScope { LoadLockersSuspend(mode, this, event as LockerEvent)() }
            // What the policy events show is not in the tree.
            else -> {}
        }
    }

    override fun onStart() {
        sendEvent(LoadLockers)
    }
}
