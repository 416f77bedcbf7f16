/*
 * Turns the verification screen's streams into view-model calls, one collector per stream with its
 * kind fixed at construction. Codes from text messages are stored and resubmitted as
 * SendCodeEvent. Request resources become loading, toast and success effects, with kind 0 reading
 * the code-check body and any other kind the login body. VerificationLogin's logIn collects with
 * kind 2.
 */
package verification

import apimodel.ApiModelResponse
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import app.login.model.LoginResponse
import app.validation.input.VerificationCode
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.flow.FlowCollector
import toast.ToastFactory
import toast.ToastType
import verification.result.VerificationRegisterCodeResult

// kind 0: the code check's results; 1: codes read from text messages (EventBus); other kinds: the
// login's results after the code was accepted
class VerificationCollector(
    private val viewModel: VerificationViewModel,
    private val kind: Int,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (kind == 1) {
            val code = value as String
            // An empty code is dropped without touching the state or raising an event.
            if (code.isNotEmpty()) {
                // passwordState is updated before onEvent runs, so whatever handles SendCodeEvent
                // already sees the new code.
                viewModel.passwordState.value = VerificationCode(code)
                viewModel.onEvent(SendCodeEvent)
            }
            return
        }
        // A value that is not a Resource throws ClassCastException here; Resource kinds other than
        // the three below are ignored.
        when (val resource = value as Resource) {
            is Loading -> viewModel.sendUiEffect(LoadingEffect)
            is CallError -> viewModel.sendUiEffect(ShowToast(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR)))
            is Success -> {
                // Loading is hidden before the body is read, so it ends even when the server
                // refuses the request.
                viewModel.sendUiEffect(HideLoadingEffect)
                val response = resource.data as HttpResponse
                if (kind == 0) {
                    // body() suspends while it reads and deserializes the response into the
                    // generic wrapper.
                    val result = response.body<ApiModelResponse<VerificationRegisterCodeResult>>()
                    // The server's refusal (a wrong code) is shown with its message.
                    if (result.isSuccess) viewModel.sendUiEffect(SuccessVerification(result.data!!))
                    else viewModel.sendUiEffect(ShowToast(ToastFactory.create(result.message, ToastType.ERROR)))
                } else {
                    val result = response.body<LoginResponse>()
                    // Only a status of 0 counts as a successful login; any other status shows the
                    // response's message as an error toast.
                    if (result.status == 0) viewModel.sendUiEffect(SuccessLogin(result))
                    else viewModel.sendUiEffect(ShowToast(ToastFactory.create(result.persianMessage, ToastType.ERROR)))
                }
            }
        }
    }
}
