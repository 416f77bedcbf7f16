/*
 * Search screen state in which every field is fixed except toastMessage, which clearToastMessage
 * sets to null in place instead of through copy.
 */
package app.citysearch.state

import app.location.CityResult
import app.ui.error.ErrorScreenMessageModel
import toast.ToastMessage
import contract.ScreenState

data class State(
  override val errorScreen: ErrorScreenMessageModel?,
  override val isLoading: Boolean,
  override var toastMessage: ToastMessage?,
  val originCities: CityResult?,
  val destinationCities: CityResult?
) : ScreenState {
  override fun clearToastMessage() {
    toastMessage = null
  }
}
