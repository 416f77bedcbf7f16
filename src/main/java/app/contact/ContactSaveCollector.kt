/*
 * Turns each Resource of the second-receiver save into a UI change on ContactViewModel. Loading
 * shows the loading effect. A failed call, or a response whose isSuccess is false, opens ErrorPage
 * carrying the event so the page can send it again. A successful save clears isLoading and
 * showDialogInsertInfo in one state copy, which closes the contact form.
 */
package app.contact

import apimodel.ApiModelResponse
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success

/**
 * Takes the result of saving the order's second receiver as contact type [kind]: loading while the
 * call runs, the error page (retrying event) for a failed call or a refused save, and the dialog
 * closed once the server has saved it.
 */
class ContactSaveCollector(
    @JvmField val viewModel: ContactViewModel,
    @JvmField val event: ErrorEvent,
    @JvmField val kind: Int
) : suspend (Resource) -> Unit {
    override suspend fun invoke(value: Resource) {
        when (value) {
            Loading -> viewModel.sendEffect(ScreenEffect.ShowLoading)
            is CallError -> viewModel.sendEffect(ErrorPage(value.callErrors.message as String, event))
            is Success -> {
                val response = value.data as ApiModelResponse<*>
                if (response.isSuccess) {
                    viewModel.setState { (this as State).copy(isLoading = false, showDialogInsertInfo = false) }
                } else {
                    viewModel.sendEffect(ErrorPage(response.message, event))
                }
            }
        }
    }
}
