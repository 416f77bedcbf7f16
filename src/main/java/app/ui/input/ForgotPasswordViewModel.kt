/*
 * Runs the forgotten-password phone step. The card edits phoneNumber, and the send event starts a
 * coroutine that checks the mobile, calls the repository and collects the resulting stream. Each
 * emission becomes a UI effect: Loading shows progress, and errors and rejected replies become
 * error toasts.
 */
package app.ui.input

import androidx.compose.runtime.mutableStateOf
import app.errors.getError
import app.forgetpassword.ForgetPasswordLoading
import app.forgetpassword.ForgetPasswordNext
import app.forgetpassword.ForgetPasswordRepository
import app.forgetpassword.ForgetPasswordToast
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Success
import app.login.ForgetPasswordVerificationScreen
import app.register2.RegisterResponse
import contract.ScreenState
import contract.UiEvent
import fields.TextValue
import forgetPassword.request.ForgetPasswordSendMobile
import forgetPassword.request.ForgetPasswordSendMobileRequest
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import toast.ToastFactory
import toast.ToastType
import ui.components.StateStore
import verification.VerificationState

/** The phone step's send: asks the server to text a code to the typed mobile. */
object SendCodeEvent : UiEvent

/**
 * The forgotten password's first step: sends the typed mobile (ForgetPasswordSendMobile); once
 * the code is sent, the code step follows for that mobile.
 */
class ForgotPasswordViewModel(val repository: ForgetPasswordRepository) : StateStore() {
    /** The typed mobile, which the card shows and InputChangeLambda replaces on each edit. */
    val phoneNumber = mutableStateOf(TextValue(""))

    override fun createInitialState(): ScreenState = VerificationState(null, false, null)

    override fun onEvent(event: UiEvent) {
        // Only the SendCodeEvent object, compared by identity, does anything; every other event is
        // ignored. Each send runs in its own launched coroutine.
        if (event === SendCodeEvent) launch { sendMobile() }
    }

    private suspend fun sendMobile() {
        // The mobile is read once here, so the next screen receives the number as it was when the
        // send began, even if the field is edited meanwhile.
        val mobile = phoneNumber.value
        // An invalid mobile skips the request, and getError builds the stream from the field's own
        // message. The !! requires errorMessage to be non-null whenever isValid is false.
        val call = if (!mobile.isValid()) getError(mobile.errorMessage()!!)
        else repository.sendMobile(ForgetPasswordSendMobileRequest(ForgetPasswordSendMobile(mobile.text)))
        call.collect { resource ->
            when (resource) {
                is Loading -> sendUiEffect(ForgetPasswordLoading)
                is CallError -> sendUiEffect(ForgetPasswordToast(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR)))
                is Success -> {
                    // The body is parsed as RegisterResponse. Status 0 opens the verification
                    // screen for the same mobile; any other status shows persianMessage as an
                    // error toast.
                    val result = (resource.data as HttpResponse).body<RegisterResponse>()
                    if (result.status == 0) sendUiEffect(ForgetPasswordNext(ForgetPasswordVerificationScreen(mobile.text)))
                    else sendUiEffect(ForgetPasswordToast(ToastFactory.create(result.persianMessage, ToastType.ERROR)))
                }
            }
        }
    }
}
