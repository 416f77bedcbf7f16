/*
 * Contact screen state holding error, loading, toast and dialog flags; the toast is a var so
 * clearToastMessage can reset it in place.
 */
package app.contact

import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState
import toast.ToastMessage

internal data class State(
  override val errorScreen: ErrorScreenMessageModel?,
  override val isLoading: Boolean,
  override var toastMessage: ToastMessage?,
  val showDialogInsertInfo: Boolean
) : ScreenState {

  override fun clearToastMessage() {
    toastMessage = null
  }

}
