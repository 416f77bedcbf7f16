/*
 * Holds the typed password. On SubmitNewPassword it launches confirm, which turns a failed
 * validation into an error call or sends ForgetConfirmPassword. It then maps each Resource the
 * call emits to a ForgetPasswordEffect: Loading shows progress, a CallError or a non-zero status
 * shows an error toast, and status 0 opens the login.
 */
package app.forgetpassword

import androidx.compose.runtime.mutableStateOf
import app.errors.getError
import app.forgetpassword.model.ForgetPasswordVerificationResetModel
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Success
import app.login2.LoginViewModel
import app.register2.RegisterResponse
import app.validation.input.Password
import contract.ScreenState
import contract.UiEvent
import forgetPassword.request.ForgetConfirmPasswordRequest
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import toast.ToastFactory
import toast.ToastType
import ui.components.StateStore
import verification.VerificationState

/** The new-password step's submit. */
object SubmitNewPassword : UiEvent

/**
 * The forgotten password's last step: sets the typed password for the mobile and code the code
 * step accepted, with the reset's token (ForgetConfirmPassword); then the login comes back.
 */
class NewPasswordViewModel(val repository: ForgetPasswordRepository) : StateStore() {
    /**
     * NewPasswordScreen sets this before any submit. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var model: ForgetPasswordVerificationResetModel
    var token: String = ""

    /** The typed password. */
    val password = mutableStateOf(Password(""))

    override fun createInitialState(): ScreenState = VerificationState(null, false, null)

    override fun onEvent(event: UiEvent) {
        if (event === SubmitNewPassword) launch { confirm() }
    }

    private suspend fun confirm() {
        val password = password.value
        // An invalid password never reaches the server; getError builds a call from the password's
        // error message, and the collect below handles it the same way. The !! requires that an
        // invalid Password always has a message.
        val call = if (!password.isValid()) getError(password.errorMessage()!!)
        else repository.confirmPassword(ForgetConfirmPasswordRequest(model.cellNumber.phoneNumber, password.password, model.password.code, token))
        call.collect { resource ->
            when (resource) {
                is Loading -> sendUiEffect(ForgetPasswordLoading)
                is CallError -> sendUiEffect(ForgetPasswordToast(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR)))
                is Success -> {
                    val result = (resource.data as HttpResponse).body<RegisterResponse>()
                    // Status 0 means success. isHomeScreen true empties the back stack first, so
                    // Back cannot return to the recovery steps.
                    if (result.status == 0) sendUiEffect(ForgetPasswordNext(LoginViewModel(), isHomeScreen = true))
                    else sendUiEffect(ForgetPasswordToast(ToastFactory.create(result.persianMessage, ToastType.ERROR)))
                }
            }
        }
    }
}
