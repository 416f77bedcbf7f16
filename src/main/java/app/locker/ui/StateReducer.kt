/*
 * Applies LockerEffects by copying the current ViewState with new fields. Branch, city and locker
 * results also write LockerCache, and city and locker results then send ClosePolicy or OpenPolicy
 * after the state is set.
 */
package app.locker.ui

import app.locker.cache.LockerCache
import toast.ToastMessage
import app.ui.error.ErrorScreenMessageModel
import ui.components.EffectHandler
import ui.components.StateStore
import contract.UiEffect

class StateReducer : EffectHandler {

  /**
   * Every call rewrites all three fields, so any argument left out takes the interface default
   * instead of keeping its current value.
   */
  override fun StateStore.updateState(
    loading: Boolean,
    toast: ToastMessage?,
    errorScreen: ErrorScreenMessageModel?
  ) {
    val s = currentState.value as ViewState
    stateHolder.value = s.copy(
      isLoading = loading,
      toastMessage = toast,
      errorScreen = errorScreen
    )
  }

  override fun handleEffect(effect: UiEffect, viewModel: StateStore) {
    // A ToastEffect is shown as an error screen, while an ErrorEffect sets the toast; effects not
    // listed fall to else and change nothing.
    when (effect) {
        is ToastEffect -> viewModel.updateState(errorScreen = ErrorScreenMessageModel(effect.message, effect.event))

        LoadingEffect -> viewModel.updateState(loading = true)


        is ErrorEffect -> viewModel.updateState(toast = effect.toast)

        is BranchesEffect -> {
          val s = viewModel.currentState.value as ViewState

          viewModel.stateHolder.value = s.copy(
            errorScreen = null,
            isLoading = false,
            toastMessage = null,
            allBranchesResponse = effect.branches
          )
          LockerCache.branches = effect.branches
        }

        is CityEffect -> {

          val s = viewModel.currentState.value as ViewState

          viewModel.stateHolder.value = s.copy(
            errorScreen = null,
            isLoading = true,
            toastMessage = null,
            cityResponse = effect.city
          )
          LockerCache.city = effect.city

          viewModel.sendEvent(ClosePolicy)
        }

        is LockersEffect -> {
          val s = viewModel.currentState.value as ViewState

          // isLoading is not reset here, so it keeps whatever a prior LoadingEffect or CityEffect
          // set.
          viewModel.stateHolder.value = s.copy(
            errorScreen = null,
            toastMessage = null,
            allLockersResponse = effect.lockers
          )
          LockerCache.lockers = effect.lockers

          viewModel.sendEvent(OpenPolicy)
        }


        is SearchEffect -> {

          val s = viewModel.currentState.value as ViewState

          viewModel.stateHolder.value = s.copy(searchAddressResponse = effect.results, showAddressSuggestion = true)
        }


        else -> {}
      }

  }
}
