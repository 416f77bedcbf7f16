/*
 * Holds the tracking number typed into the page. On Open, it looks the order up through a
 * CalendarSource and forwards each reply as an effect. The default CalendarSource comes from
 * Koin's global container when the view model is built, so Koin must already be started. The page
 * reads and writes input directly.
 */
package app.tracking

import androidx.compose.runtime.mutableStateOf
import app.complaint.EventMapper
import app.complaint.NavigateNext
import app.feedback.ScreenState
import app.pipeline.CalendarSource
import app.pipeline.loadTrackingOrder
import contract.UiEffect
import contract.UiEvent
import org.koin.core.context.GlobalContext
import supportpage.SupportPageEvent
import tracking.TrackingOrderModel
import tracking.type.TrackingType
import ui.components.StateStore

/**
 * The parcel tracking page's view model (SupportScreen kind 5): its field's track number, and
 * "رهگیری" (Open), which looks the order up as the complaint form's search does; the reply goes to
 * the page's handler (TrackingEffectHandler).
 */
class TrackingViewModel(val tracker: CalendarSource = GlobalContext.get().get()) : StateStore() {
    val input = mutableStateOf("")

    override fun createInitialState(): ScreenState = ScreenState(errorScreen = null, isLoading = false, toastMessage = null)

    override fun onEvent(event: UiEvent) {
        when (event) {
            // Each Open starts a new coroutine that reads input.value once. Each reply is wrapped
            // by EventMapper and sent as one effect. Other events are ignored.
            SupportPageEvent.Open -> launch {
                tracker.loadTrackingOrder(TrackingOrderModel(input.value, TrackingType.TRACK_NUMBNER)).collect {
                    updateState(EventMapper(it, NavigateNext, 1))
                }
            }
        }
    }

    /** Hands the effect a reply maps to (MapSuspendLambda kind 16's call) to the page's handler. */
    fun updateState(mapper: () -> UiEffect) = sendEffect(mapper())
}
