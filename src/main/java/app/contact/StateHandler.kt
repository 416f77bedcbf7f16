/*
 * Turns screen effects into state updates on the contact view model: an error effect sets the
 * error screen, and the loading effects toggle the loading flag. Each update replaces the held
 * State with a modified copy. The handler casts its arguments to ScreenEffect and
 * ContactViewModel, so any other type throws ClassCastException.
 */
package app.contact

import app.ui.error.ErrorScreenMessageModel
import contract.UiEffect
import ui.components.EffectHandler
import ui.components.StateStore
import toast.ToastMessage

class StateHandler : EffectHandler {
  override fun handleEffect(effect: UiEffect, viewModel: StateStore) {
    // The unchecked casts assume this handler is only registered with the contact view model and
    // its effects.
    val screenEffect = effect as ScreenEffect
    val contactViewModel = viewModel as ContactViewModel
    when (screenEffect) {
      is ErrorPage -> contactViewModel.updateState(
        errorScreen = ErrorScreenMessageModel(
          event = screenEffect.event,
          message = screenEffect.message
        )
      )
      // Hiding loading clears the loading flag set by a ShowLoading.
      ScreenEffect.HideLoading -> contactViewModel.updateState(
        isLoading = false
      )
      ScreenEffect.ShowLoading -> contactViewModel.updateState(
        isLoading = true
      )
      ScreenEffect.UnknownEffect -> TODO()
    }
  }

  override fun StateStore.updateState(
    isLoading: Boolean,
    toastMessage: ToastMessage?,
    errorScreen: ErrorScreenMessageModel?
  ) {
    val contactViewModel = this as ContactViewModel
    val state = contactViewModel.currentState.value as State
    val mutableState = contactViewModel.stateHolder
    // errorScreen, isLoading and toastMessage all take the passed values, while
    // showDialogInsertInfo is carried over from the current state.
    mutableState.value = state.copy(
      errorScreen = errorScreen,
      isLoading = isLoading,
      toastMessage = toastMessage
    )
  }
}
