/*
 * Holds the form state of the second-receiver contact screen as Compose mutable states and turns
 * UI events into saves. A submit with MY_SELF selected sends SaveMyself, while the other types
 * only close the insert-info dialog. Each Save event launches a ContactSaveCoroutine with the
 * index that picks its API client and request shape. That coroutine reads the order, fullName,
 * mobile, plate and the coordinates from here.
 */
package app.contact

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import changeDestination.response.OrderChangeDestinationResponse
import contact.ContactType
import app.pipeline.ImageLoader
import app.pipeline.LocationLoader
import app.pipeline.MapLoader
import app.pipeline.RatingLoader
import app.pipeline.ScheduleLoader
import contract.ScreenState
import contract.UiEvent
import ui.components.StateStore

class ContactViewModel(
  @JvmField val storeApi: MapLoader,
  @JvmField val guardApi: ScheduleLoader,
  @JvmField val myselfApi: ImageLoader,
  @JvmField val neighborApi: LocationLoader,
  @JvmField val familyApi: RatingLoader
) : StateStore() {
  /**
   * Must be set before onStart and before any save runs; both read it, and reading it unset throws.
   */
  lateinit var order: OrderChangeDestinationResponse

  @JvmField
  val fullName: MutableState<String> = mutableStateOf("")

  @JvmField
  val mobile: MutableState<String> = mutableStateOf("")

  @JvmField
  val plate: MutableState<String> = mutableStateOf("")

  /**
   * Fallback coordinates used until onStart copies the order's location over them.
   */
  @JvmField
  val latitude: MutableState<Double> = mutableStateOf(35.699913)

  @JvmField
  val longitude: MutableState<Double> = mutableStateOf(51.341955)

  @JvmField
  val contactType: MutableState<ContactType> = mutableStateOf(ContactType.MY_SELF)

  override fun createInitialState(): ScreenState {
    return State(null, false, null, false)
  }

  override fun onStart() {
    latitude.value = order.oldDestinationLat.toDouble()
    longitude.value = order.oldDestinationLon.toDouble()
  }

  /**
   * Any UiEvent that is not an ErrorEvent makes the cast throw ClassCastException.
   */
  override fun onEvent(event: UiEvent) = onEvent(event as ErrorEvent)

  fun onEvent(event: ErrorEvent) {
    if (event == SubmitClicked) {
      // Ordinal 0 is MY_SELF; the other four types only update the state.
      val ordinal = contactType.value.ordinal
      if (ordinal != 0) {
        // An ordinal above 4 throws, so adding a ContactType entry needs a branch here.
        if (ordinal != 1 && ordinal != 2 && ordinal != 3 && ordinal != 4) {
          throw NoWhenBranchMatchedException()
        }
        // copy keeps every other field of the current State and clears only showDialogInsertInfo.
        setState { (this as State).copy(showDialogInsertInfo = false) }
        return
      }
      sendEvent(SaveMyself)
    } else if (event == SaveMyself) {
      // Indices 0 to 4 must match the branches of ContactSaveCoroutine.invoke: myself, neighbor,
      // family, guard, store.
      launch(ContactSaveCoroutine(this, event, 0))
    } else if (event == SaveNeighbor) {
      launch(ContactSaveCoroutine(this, event, 1))
    } else if (event == SaveFamily) {
      launch(ContactSaveCoroutine(this, event, 2))
    } else if (event == SaveGuard) {
      launch(ContactSaveCoroutine(this, event, 3))
    } else {
      // Any ErrorEvent not matched above and not SaveStore throws here.
      if (event != SaveStore) {
        throw NoWhenBranchMatchedException()
      }

      launch(ContactSaveCoroutine(this, event, 4))
    }
  }
}
