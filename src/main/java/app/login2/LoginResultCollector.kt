/*
 * Turns one login request's Resource stream into effects. Loading shows the spinner, and every
 * other result hides it first. Errors and refusals become an error toast. An accepted password
 * login yields SuccessLogin with the session token, and an accepted one-time-code request yields
 * NavigateBack.
 */
package app.login2

import apimodel.BaseResponse
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import app.login.model.LoginResponse
import app.token.SessionToken
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.flow.FlowCollector
import otpapi.SendOtpResponse
import toast.ToastFactory
import toast.ToastType

// kind 0: the password login's results; other kinds: the one-time code request's
class LoginResultCollector(
    private val viewModel: LoginViewModel2,
    private val kind: Int,
) : FlowCollector<Resource> {
    override suspend fun emit(value: Resource) {
        when (value) {
            is Loading -> viewModel.sendUiEffect(ShowLoading)
            is CallError -> {
                viewModel.sendUiEffect(HideLoading)
                viewModel.sendUiEffect(ShowToast(ToastFactory.create(value.callErrors.message as String, ToastType.ERROR)))
            }
            is Success -> {
                viewModel.sendUiEffect(HideLoading)
                val response = value.data as HttpResponse
                // A status other than 0 is the server's refusal, and its message is shown.
                val result: BaseResponse = if (kind == 0) response.body<LoginResponse>() else response.body<SendOtpResponse>()
                if (result.status != 0) {
                    viewModel.sendUiEffect(ShowToast(ToastFactory.create(message(result), ToastType.ERROR)))
                } else if (result is LoginResponse) {
                    // A status-0 login reply must carry a token, or the !! throws.
                    viewModel.sendUiEffect(SuccessLogin(SessionToken(result.token!!)))
                } else {
                    viewModel.sendUiEffect(NavigateBack)
                }
            }
        }
    }

    /**
     * Login replies carry persianMessage and one-time-code replies carry message; any other
     * BaseResponse would fail the cast.
     */
    private fun message(result: BaseResponse): String =
        if (result is LoginResponse) result.persianMessage else (result as SendOtpResponse).message
}
