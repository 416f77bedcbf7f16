/*
 * Applies SearchEffect values to the search view model's State, which it reaches through the
 * StateStore it is given.
 */
package app.citysearch.state

import app.citysearch.CitySearchViewModel as SearchViewModel
import app.ui.error.ErrorScreenMessageModel
import toast.ToastMessage
import ui.components.EffectHandler
import ui.components.StateStore
import contract.UiEffect
import ui.components.dispatch
import ui.components.mutableState
import ui.components.state

class SearchReducer : EffectHandler {

  override fun StateStore.updateState(
    isLoading: Boolean,
    toastMessage: ToastMessage?, errorScreen: ErrorScreenMessageModel?
  ) {
    // The copy is positional: the three arguments fill errorScreen, isLoading and toastMessage in
    // State's declaration order, so reordering State's fields would mix them up without a compile
    // error.
    with(this as SearchViewModel) { mutableState.value = (state.value as State)
      .copy(errorScreen, isLoading, toastMessage) }
  }

  override fun handleEffect(effect: UiEffect, store: StateStore) {
    val effectValue = effect as SearchEffect
    with(store as SearchViewModel) {
      when (effectValue) {
        is ErrorPage -> updateState(errorScreen =
          ErrorScreenMessageModel(effectValue.message, effectValue.event))
        HideLoadingEffect -> {}
        LoadingEffect -> updateState(true)
        is SuccessGetDestinationCities -> {
          // One copy resets error, loading and toast together with storing the new list.
          mutableState.value = (state.value as State).copy(
            errorScreen = null, isLoading = false, toastMessage = null,
            destinationCities = effectValue.response)
        }
        is SuccessGetOriginCities -> {
          // Only the origin list changes and loading and error stay as they were; InitEvent then
          // goes to the same store.
          mutableState.value = (state.value as State).copy(originCities = effectValue.response)
          dispatch(InitEvent)
        }
      }
    }
  }
}
