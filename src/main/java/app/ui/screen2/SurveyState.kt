/*
 * Holds what the survey screen shows: the loading flag, toast, error page, loaded survey, and
 * whether the server took the answers.
 */
package app.ui.screen2

import app.serial2.GetSurveyResponse
import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState
import toast.ToastMessage

/**
 * The survey screen's state; survey stays null until it is loaded, submitted turns true once the
 * server has taken the answers.
 */
data class SurveyState(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
    val survey: GetSurveyResponse? = null,
    val submitted: Boolean = false
) : ScreenState {
    /** Only the toast is mutable, so a shown toast is dropped without a new state. */
    override fun clearToastMessage() {
        // This changes the instance in place, so every holder of this same state object sees the
        // toast gone.
        toastMessage = null
    }
}
