/*
 * Holds the complaint form's state and turns UI events into state changes and background tasks.
 * Compose-observable fields hold form input. The StateStore's State, read through viewState, holds
 * the reason tree, the selections and the looked-up order. onStart sends SelectSomething, which
 * launches ComplaintLoadCoroutine with variant 1. Picking a parent clears and refills the child
 * list. SelectNext checks the picks before launching ReasonIdTask, and NavigateNext checks the
 * tracking code before a lookup.
 */
package app.complaint

import androidx.compose.runtime.mutableStateOf
import app.effects.EffectTask
import app.jobs.ReasonIdTask
import app.model.ComboBoxItem as SupportTopic
import app.pipeline.BannerSource
import app.ui2.ShowMessageAction
import app.pipeline.CalendarSource
import app.pipeline.SupportLoader
import app.validation.input.TrackNumber
import app.ui.input.createToastMessage as toastOf
import tracking.type.TrackingType as TrackingInputType
import contract.UiEvent
import kotlinx.coroutines.flow.StateFlow
import toast.ToastType
import ui.components.StateStore

class ComplaintViewModel(
    val service: BannerSource,
    val navigator: SupportLoader,
    val tracker: CalendarSource,
) : StateStore() {
    val loading = mutableStateOf(false)
    val query = mutableStateOf("")
    val searchType = mutableStateOf(TrackingInputType.TRACK_NUMBNER)
    val complaintText = mutableStateOf("")
    val selectedService = mutableStateOf<SupportTopic?>(null)
    val selectedTopic = mutableStateOf<SupportTopic?>(null)

    /**
     * Unchecked cast: it relies on currentState holding the State built by createInitialState.
     */
    @Suppress("UNCHECKED_CAST")
    val viewState: StateFlow<State> get() = currentState as StateFlow<State>

    private fun launchInScope(task: suspend () -> Unit) = launch { task() }

    override fun createInitialState(): State {
        // Begins in the loading state; all other fields take State's default values.
        return State(isLoading = true,)
    }

    override fun onEvent(event: UiEvent) {
        when (event) {
            is SelectSomething -> {
                launchInScope(ComplaintLoadCoroutine(this, event, null, 1))
            }

            is SelectParentReason -> {
                // Clears the old children and child pick first, so nothing from the previous
                // parent survives if the new one has no children.
                setState { (this as State).copy(complaintReasonChildren = null, selectedChild = null) }
                // first throws if the list is loaded but no reason has this id; a null list gives
                // a null parent.
                val parent = viewState.value.listComplaintReasons?.first { it.id == event.id }
                setState { (this as State).copy(selectedParentReason = parent) }
                if (parent != null) {
                    // An empty children list is stored as null, never as an empty list.
                    setState { (this as State).copy(complaintReasonChildren = parent.children.takeIf { it.isNotEmpty() }) }
                }
            }

            is SelectChildReason -> {
                // Throws if no child has this id; null when no child list is loaded.
                val child = viewState.value.complaintReasonChildren?.first { it.id == event.id }
                setState { (this as State).copy(selectedChild = child) }
            }

            is SelectNext -> {
                // Checks run in order. With no parent, the first toast is shown. If the parent has
                // children but no child is picked, the second toast is shown. Otherwise
                // ReasonIdTask gets the child's id if one is picked, else the parent's.
                if (viewState.value.selectedParentReason == null) {
                    launchInScope(EffectTask(this, ShowToast(toastOf("سرویس را انتخاب کنید", ToastType.ERROR)), null, 16))
                } else if (
                    viewState.value.selectedParentReason!!.children.isNotEmpty()
                    && viewState.value.selectedChild == null
                ) {
                    launchInScope(EffectTask(this, ShowToast(toastOf("موضوع را انتخاب کنید", ToastType.ERROR)), null, 16))
                } else {
                    launchInScope(
                        ReasonIdTask(
                            this,
                            if (viewState.value.selectedChild == null)
                                viewState.value.selectedParentReason!!.id
                            else
                                viewState.value.selectedChild!!.id,
                            null,
                            7,
                        ),
                    )
                }
            }

            // The form's "جزئیات سفارش" title: the found order's tracking (ShowMessageAction's
            // tracking kind; the tree sends the event and handles it nowhere).
            is ShowOrderDetails -> viewState.value.trackingOrderResponse?.let { ShowMessageAction(it, 1).invoke() }

            is NavigateNext -> {
                // The code's own check (TrackNumber): an empty, short or spaced code gets its
                // message instead of a lookup.
                val invalid = TrackNumber(query.value).validate()
                if (invalid != null) {
                    launchInScope(EffectTask(this, ShowToast(toastOf(invalid, ToastType.ERROR)), null, 16))
                    return
                }
                // Drops any earlier order result so the new lookup starts from empty.
                setState { (this as State).copy(trackingOrderResponse = null) }
                launchInScope(ComplaintLoadCoroutine(this, event, null, 0))
            }
        }
    }

    override fun onStart() {
        sendEvent(SelectSomething)
    }
}
