package app.ui.screen2

import app.serial2.GetSurveyResponse
import contract.UiEffect
import contract.UiEvent

/** An event of the survey screen (ErrorPageEvent keeps the one that failed, for its retry). */
sealed class ErrorAction : UiEvent {
    /** Loads the survey. */
    object Load : ErrorAction()

    /** Sends the rating and the chosen points. */
    object Submit : ErrorAction()
}

/** An effect of the survey screen, which SurveyEffectHandler turns into state. */
abstract class PageEvent : UiEffect

/** A call has started. */
object LoadingEffect : PageEvent()

/** The survey came: its questions are the points the screen offers. */
data class SuccessGetSurvey(val response: GetSurveyResponse) : PageEvent()

/** The server took the answers; message is its own. */
data class SuccessSubmitSurvey(val message: String) : PageEvent()

/** The server turned the answers down; message is its own. */
data class FailSubmitSurvey(val message: String) : PageEvent()
