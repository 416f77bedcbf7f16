/*
 * Turns each Resource from the registration request into a UI effect for the registration view
 * model: loading, an error toast for a failed call, or, on success, a decision based on the
 * decoded RegisterResponse.
 */
package app.register

import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import app.register.result.RegisterResult
import app.register2.RegisterResponse
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.flow.FlowCollector
import toast.ToastFactory
import toast.ToastType

/** The registration's results as RegisterStateHandler's effects; a refusal shows the server's message. */
class RegisterCollector(private val viewModel: RegisterViewModel) : FlowCollector<Resource> {
    override suspend fun emit(value: Resource) {
        when (value) {
            is Loading -> viewModel.sendUiEffect(LoadingEffect)
            is CallError -> viewModel.sendUiEffect(ShowToast(ToastFactory.create(value.callErrors.message as String, ToastType.ERROR)))
            is Success -> {
                // Success carries the raw HttpResponse, so the body is decoded here, on the
                // collector's coroutine.
                val response = (value.data as HttpResponse).body<RegisterResponse>()
                // Only status 0 counts as registered and carries message onward; any other status
                // shows persianMessage as an error toast.
                if (response.status == 0) viewModel.sendUiEffect(SuccessRegister(RegisterResult(response.message)))
                else viewModel.sendUiEffect(ShowToast(ToastFactory.create(response.persianMessage, ToastType.ERROR)))
            }
        }
    }
}
