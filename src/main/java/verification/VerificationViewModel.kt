/*
 * Holds the verification flow's input and starts its work. onStart begins collecting EventBus
 * events, and each VerificationEvent launches sendCode or logIn. Those coroutines and
 * VerificationEffectHandler read the fields.
 */
package verification

import app.auth.CredentialStorage
import app.pipeline.TrackingRequestHandler
import app.validation.input.VerificationCode
import androidx.compose.runtime.mutableStateOf
import contract.ScreenState
import contract.UiEvent
import ui.components.StateStore

class VerificationViewModel(
    val repository: VerificationRepository,
    val preferences: TrackingRequestHandler,
    val client: CredentialStorage,
) : StateStore() {
    /**
     * Empty until set by the caller; sent to the server and saved to SessionHolder on success.
     */
    var cellNumber: String = ""

    /**
     * Left empty for a one-time-code login; VerificationEffectHandler then signs in with the
     * verification token instead.
     */
    var password: String = ""

    /**
     * Holds the code that sendCode validates and sends.
     */
    val passwordState = mutableStateOf(VerificationCode(""))

    /**
     * Any event that is not a VerificationEvent throws ClassCastException here.
     */
    override fun onEvent(event: UiEvent) {
        onEvent(event as VerificationEvent)
    }

    override fun onStart() {
        launch {
            initClient()
        }
    }

    override fun createInitialState(): ScreenState =
        VerificationState(
            toastMessage = null,
            errorScreen = null,
            isLoading = false
        )

    /**
     * Each event launches its own call, so repeated SendCodeEvents each run sendCode.
     */
    fun onEvent(event: VerificationEvent) {
        when (event) {
            SendCodeEvent ->
                launch {
                    sendCode()
                }
            VerificationSuccessEvent ->
                launch {
                    logIn()
                }
        }
    }
}
