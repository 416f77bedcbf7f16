/*
 * Maps OrderEvents to actions. FetchLockers runs FetchLockersAction with id 0, and InsertOrder
 * runs it with id 1. SelectLocker stores the locker id before dispatching InsertOrder.
 * ConfirmOrder runs an ActionCoroutine. trackNumber and lockerId are mutable inputs that the
 * action reads, and onStart triggers the first fetch.
 */
package app.locker.order

import app.actions.ActionCoroutine
import contract.ScreenState
import contract.UiEvent
import ui.components.StateStore
import ui.components.dispatch
import app.pipeline.ContactLookup
import app.pipeline.MapSource
import app.pipeline.ProfileUpdater

class OrderViewModel(
    val repository: ContactLookup,
    val lockerRepository: ProfileUpdater,
    val tracker: MapSource,

) : StateStore() {
    var trackNumber = ""
    var lockerId =""
    override fun onEvent(event: UiEvent) {

        when (val orderEvent = event as OrderEvent) {
           FetchLockers->{
               runAction(FetchLockersAction(this,0))
           }

            is SelectLocker -> {
                // This must be assigned before InsertOrder runs, because the insert reads
                // lockerId.
                lockerId = orderEvent.lockerId
                dispatch(InsertOrder)
            }

            InsertOrder->{
                runAction(FetchLockersAction(this,1))
            }
            ConfirmOrder->{
                runAction(
                    ActionCoroutine(
                        this,
                        orderEvent, null, 30
                    )
                )
            }
        }
    }

    override fun onStart() {
        dispatch(FetchLockers)
    }

    /**
     * The screen starts in the loading state with no error, toast, lockers or order.
     */
    override fun createInitialState(): ScreenState = State(null,true,null,null,null)


}
