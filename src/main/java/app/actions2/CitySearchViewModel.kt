/*
 * Holds the search inputs and screen state, and turns each UI event into a coroutine built by
 * FetchSuspendLambda with a variant number: InitEvent runs 0, DestinationTypedEvent runs 1 and
 * OriginSubmitEvent runs 2. The lambdas read searchText, the coordinates, destinationText and the
 * current ScreenStateData straight from this object, so these must be set before the event is
 * dispatched.
 */
package app.actions2

import androidx.compose.runtime.mutableStateOf
import app.pipeline.FavoriteLoader
import app.pipeline.HistoryLoader
import app.pipeline.LinkSource
import ui.components.StateStore
import ui.components.dispatch
import ui.components.mutableState
import ui.components.state
import contract.ScreenState
import contract.UiEvent

class CitySearchViewModel(
  val repository: FavoriteLoader, val destinationRepository: HistoryLoader,
  val originRepository: LinkSource): StateStore() {
  var searchText = ""
  val latitude = mutableStateOf(35.699913)
  val longitude = mutableStateOf(51.341955)
  val destinationText = mutableStateOf("")

  override fun createInitialState(): ScreenState = ScreenStateData(null, false, null, null, null)

  override fun onStart() { dispatch(InitEvent) }

  override fun onEvent(event: UiEvent) {
    when (event as MutableEvent) {
      DestinationTypedEvent -> {
        // Clears the earlier destination response before the lookup by location, so no old
        // destination stays in state while variant 1 runs.
        mutableState.value = (state.value as ScreenStateData).copy(responseDestination = null)
        launch(FetchSuspendLambda(this, event, 1))
      }
      InitEvent -> launch(FetchSuspendLambda(this, event, 0))
      OriginSubmitEvent -> {
        // Launched before the clearing: viewModelScope starts variant 2 at once on the main
        // thread, so it has read the destination when it is cleared.
        launch(FetchSuspendLambda(this, event, 2))
        mutableState.value = (state.value as ScreenStateData).copy(responseDestination = null)
      }
    }
  }
}
