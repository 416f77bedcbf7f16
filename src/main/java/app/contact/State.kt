package app.contact

import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState
import toast.ToastMessage

/**
 * Toast message is a var so it can be cleared in place once shown, while the other fields change
 * only through copy.
 */
internal data class State(
  private val errorScreen: ErrorScreenMessageModel?,
  private val isLoading: Boolean,
  private var toastMessage: ToastMessage?,
  private val showDialogInsertInfo: Boolean
) : ScreenState {

  override fun getErrorScreen(): ErrorScreenMessageModel? = errorScreen

  override fun isLoading(): Boolean = isLoading

  override fun getToastMessage(): ToastMessage? = toastMessage

  override fun clearToastMessage() {
    // Mutates this instance rather than emitting a new state, so observers comparing states see no
    // change.
    toastMessage = null
  }

}
