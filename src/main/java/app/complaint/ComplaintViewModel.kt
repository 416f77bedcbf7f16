package app.complaint

import androidx.compose.runtime.mutableStateOf
import app.effects.EffectTask
import app.jobs.ReasonIdTask
import app.model.SupportTopic
import app.pipeline.BannerSource
import app.pipeline.CalendarSource
import app.pipeline.SupportLoader
import app.text.toastOf
import app.tracking.TrackingInputType
import toast.ToastType
import ui.components.StateStore

class ComplaintViewModel(
    val service: BannerSource,
    val navigator: SupportLoader,
    val tracker: CalendarSource,
) : StateStore<ComplaintEvent, ComplaintState, ComplaintEffect>() {
    val loading = mutableStateOf(false)
    val trackingNumber = mutableStateOf("")
    val selectedType = mutableStateOf(TrackingInputType.TRACK_NUMBNER)
    val complaintText = mutableStateOf("")
    val selectedService = mutableStateOf<SupportTopic?>(null)
    val selectedTopic = mutableStateOf<SupportTopic?>(null)

    override fun createState(): ComplaintState {
        // Starts in the loading state until the first load finishes.
        return ComplaintState(isLoading = true,)
    }

    override fun handleEvent(event: ComplaintEvent) {
        when (event) {
            is SelectSomething -> {
                launchInScope(ComplaintLoadCoroutine(this, event, null, 1))
            }

            is SelectParentReason -> {
                // Children are cleared before the lookup, so a stale list never outlives a new
                // parent choice.
                setState { copy(complaintReasonChildren = null) }
                // first throws NoSuchElementException when no reason matches; a null reason list
                // yields a null parent.
                val parent = viewState.value.listComplaintReasons?.first { it.id == event.id }
                setState { copy(selectedParentReason = parent) }
                if (parent != null) {
                    // An empty child list is stored as null.
                    setState { copy(complaintReasonChildren = parent.children.takeIf { it.isNotEmpty() }) }
                }
            }

            is SelectChildReason -> {
                // Throws when no child matches; a null child list yields null.
                val child = viewState.value.complaintReasonChildren?.first { it.id == event.id }
                setState { copy(selectedChild = child) }
            }

            is SelectNext -> {
                // A parent is always required. A child is required only when that parent has
                // children.
                if (viewState.value.selectedParentReason == null) {
                    launchInScope(EffectTask(this, ShowToast(toastOf("سرویس را انتخاب کنید", ToastType.ERROR)), null, 16))
                } else if (
                    viewState.value.selectedParentReason!!.children.isNotEmpty()
                    && viewState.value.selectedChild == null
                ) {
                    launchInScope(EffectTask(this, ShowToast(toastOf("موضوع را انتخاب کنید", ToastType.ERROR)), null, 16))
                } else {
                    // Submits the child's id when one is chosen, otherwise the parent's id.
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

            is NavigateNext -> {
                // Clears the previous tracking order before the reload starts.
                setState { copy(trackingOrder = null) }
                launchInScope(ComplaintLoadCoroutine(this, event, null, 0))
            }
        }
    }

    override fun onReset() {
        // A reset reloads through the same path as SelectSomething.
        sendEvent(SelectSomething)
    }
}
