/*
 * Keeps the order filter's fields as Compose states and loads the city lists. onStart dispatches
 * InitEvent, and each InitEvent launches FetchSuspendLambda with index 0 while originCities is
 * null and 1 after. SetttingLastFilter copies an existing filter into the fields, and
 * StateSearchAction reads them back when the form is applied.
 */
package app.citysearch

import androidx.compose.runtime.mutableStateOf
import app.citysearch.state.FetchSuspendLambda
import app.citysearch.state.InitEvent
import app.citysearch.state.OrderEffect
import app.citysearch.state.SetttingLastFilter
import app.citysearch.state.State
import app.pipeline.PhotoUploadRequest as CitySearchRequest
import app.pipeline.PhotoUploadRequest
import contract.ScreenState
import contract.UiEvent
import ui.components.StateStore
import ui.components.dispatch
import ui.components.state

/**
 * The order list's filter form (AddressScreen flow type 4): its fields, and the origin and
 * destination city lists its pickers offer, fetched one after the other.
 */
class CitySearchViewModel(
  val repository: PhotoUploadRequest, val destinationRepository: CitySearchRequest
) : StateStore() {
  /** The parcel tabs' form: only the from/to dates and the cities. */
  var isRangeSearch = false
  /**
   * Each field is a state the form binds to; all start empty, so a filter applied with nothing
   * typed carries empty strings.
   */
  val trackingCode = mutableStateOf("")
  val registrationDate = mutableStateOf("")
  val registrationDateFrom = mutableStateOf("")
  val registrationDateTo = mutableStateOf("")
  val senderName = mutableStateOf("")
  val receiverName = mutableStateOf("")
  val originCityId = mutableStateOf("")
  val destinationCityId = mutableStateOf("")

  override fun createInitialState(): ScreenState = State(null, false, null, null, null)

  override fun onStart() { dispatch(InitEvent) }

  override fun onEvent(event: UiEvent) {
    // Any event that is not an OrderEffect fails this cast.
    when (val e = event as OrderEffect) {
      // Origin cities first; once they are in (SearchReducer dispatches InitEvent again) the
      // destination cities.
      InitEvent -> launch(FetchSuspendLambda(this, e,
        if ((state.value as State).originCities == null) 0 else 1))
      // The order list's current filter fills the form; a null filter leaves it empty.
      is SetttingLastFilter -> e.dto?.let {
        // All eight fields are overwritten together, so values typed before the filter arrived are
        // replaced.
        trackingCode.value = it.orderNumber
        registrationDate.value = it.registerDate
        registrationDateFrom.value = it.fromDate
        registrationDateTo.value = it.toDate
        senderName.value = it.senderName
        receiverName.value = it.receiverName
        originCityId.value = it.originCityId
        destinationCityId.value = it.destinationCityId
      }
    }
  }
}
