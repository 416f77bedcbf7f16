/*
 * Checks a password reset code. A SubmitAction launches checkCode, which validates the typed code
 * locally, calls the repository's verification reset only when the code is valid, and turns each
 * emitted Resource into loading state or an effect. Failures and refusals become VerificationToast
 * effects. Acceptance stores the phone and code in state and sends CheckVerificationCode, which
 * ViewEffect turns into navigation.
 */
package app.login

import androidx.compose.runtime.mutableStateOf
import apimodel.ApiModelResponse
import app.errors.getError
import app.forgetpassword.ForgetPasswordRepository
import app.forgetpassword.model.ForgetPasswordVerificationResetModel
import app.forgetpassword.model2.ForgetPasswordVerificationResetResult
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Success
import app.validation.input.PhoneNumber
import app.validation.input.VerificationCode
import contract.ScreenState
import contract.UiEvent
import forgetPassword.request.ForgetPasswordVerificationReset
import forgetPassword.request.ForgetPasswordVerificationResetRequest
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import toast.ToastFactory
import toast.ToastType
import ui.components.StateStore

/**
 * The forgotten password's second step: checks the code sent to the mobile
 * (ForgetPasswordVerificationReset); an accepted code keeps the mobile and code as the state's
 * verificationCodeModel and hands on the reset's token (CheckVerificationCode).
 */
class ForgetPasswordVerificationViewModel(val repository: ForgetPasswordRepository) : StateStore() {
    /** The mobile the code was sent to; set by the screen. */
    var phoneNumber: String = ""

    /** The typed code, which the card shows and KeyboardActionHandler replaces on each edit. */
    val verificationCode = mutableStateOf(VerificationCode(""))

    override fun createInitialState(): ScreenState = VerificationState(null, false, null, null)

    override fun onEvent(event: UiEvent) {
        // Any other event is ignored; each SubmitAction launches a separate check, so two quick
        // taps run two calls.
        if (event === SubmitAction) launch { checkCode() }
    }

    private suspend fun checkCode() {
        // The code is read once at the start, so edits made during the call do not change what is
        // sent or stored.
        val code = verificationCode.value
        val model = ForgetPasswordVerificationResetModel(PhoneNumber(phoneNumber), code)
        // An invalid code never reaches the server; its message is shown instead.
        val call = if (!code.isValid()) getError(code.errorMessage()!!)
        else repository.verificationReset(ForgetPasswordVerificationResetRequest(ForgetPasswordVerificationReset(phoneNumber, code.code)))
        call.collect { resource ->
            when (resource) {
                is Loading -> setState { (this as VerificationState).copy(isLoading = true) }
                is CallError -> sendUiEffect(VerificationToast(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR)))
                is Success -> {
                    // The body is decoded as an ApiModelResponse of the reset result, and its
                    // isSuccess, not the HTTP status, decides acceptance.
                    val result = (resource.data as HttpResponse).body<ApiModelResponse<ForgetPasswordVerificationResetResult>>()
                    if (result.isSuccess) {
                        // The model goes into state before the effect is sent, because ViewEffect
                        // reads verificationCodeModel with !! when it handles
                        // CheckVerificationCode.
                        setState { (this as VerificationState).copy(verificationCodeModel = model) }
                        // An accepted reply must carry data, or the !! throws inside the launched
                        // job.
                        sendUiEffect(CheckVerificationCode(result.data!!))
                    } else {
                        sendUiEffect(VerificationToast(ToastFactory.create(result.message, ToastType.ERROR)))
                    }
                }
            }
        }
    }
}
