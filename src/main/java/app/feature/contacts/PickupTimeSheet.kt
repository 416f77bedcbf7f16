/*
 * Adapters between the order detail's view model and its sheets. uiState builds a fresh snapshot
 * on each read, the TimeSlot classes reshape the pickup reply, and the small functions forward
 * picks and clicks as state writes or events.
 */
package app.feature.contacts

import androidx.compose.runtime.MutableState
import app.contacts.PickupTimesLoaded
import insertorder.response.GetAvailablePickupResponse

// What the order detail's sheets (app/contacts/TimeSlotContent.kt) read and call on the screen,
// written from their calls: the state comes from the detail's view model, the calls are its events.

/** The sheets' state: the pickup times once loaded, and the package name's field. */
class DetailSheetState(val timeSlotsResult: TimeSlotsResult?, val packageName: MutableState<String>)

/** The pickup days on offer (GetAvailablePickupResponse.pickups), each with its times. */
class TimeSlotsResult(response: GetAvailablePickupResponse) {
    /**
     * Built once, at construction. Days and times keep the reply's order, and each time keeps its
     * description as the label and its id.
     */
    val timeSlots: List<TimeSlotDay> = response.pickups.map { day ->
        TimeSlotDay(day.description, day.times.map { TimeSlot(it.description, it.id) })
    }
}

class TimeSlotDay(val date: String, val slots: List<TimeSlot>)

class TimeSlot(val label: String, val id: String)

/** Reads contentState, so a sheet shown before the times arrive shows them once they do. */
val OrderDetailScreen.uiState: DetailSheetState
    get() = DetailSheetState(
        viewModel.pendingSource.takeIf { viewModel.contentState.value == PickupTimesLoaded }?.let(::TimeSlotsResult),
        viewModel.parcelName,
    )

fun OrderDetailScreen.onTimeSelected(id: Long) {
    // Stored as text, the form ChangePickupRequest receives it in; for example, 42 becomes "42".
    viewModel.pickupId.value = id.toString()
}

/**
 * The event that PickupCoroutine's op 0 serves, using the id stored above.
 */
fun OrderDetailScreen.onEditClicked() = viewModel.onEvent(ChangePickupTime)

fun OrderDetailScreen.onReportDelay() = viewModel.onEvent(ReportDelay)

fun OrderDetailScreen.onSave() = viewModel.onEvent(SaveName)
