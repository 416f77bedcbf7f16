/*
 * A FlowCollector that the detail's save calls are collected into; each resource becomes exactly
 * one effect on the view model.
 */
package app.feature.contacts

import apimodel.ApiModelResponse
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import app.ui.input.createToastMessage
import kotlinx.coroutines.flow.FlowCollector
import toast.ToastType

/**
 * Hands the order detail's save results to its effect handler: kind 0 the favourite address, 3 the
 * pickup time. Loading shows the loading state, a failed call or refused save its message as an
 * error toast.
 */
class ResultCollector(private val viewModel: ScreenViewModel, completion: Any?, private val kind: Int) : FlowCollector<Resource> {
    override suspend fun emit(value: Resource) {
        viewModel.sendEffect(
            when (value) {
                Loading -> UiEffect.LoadingEffect
                is CallError -> UiEffect.ShowToast(createToastMessage(value.callErrors.message as String, ToastType.ERROR))
                is Success -> with(value.data as ApiModelResponse<*>) {
                    // A successful call whose reply has isSuccess false counts as refused. Any
                    // kind other than 0 reports OrderEffect, so kind 3 and any other kind end the
                    // same way.
                    when {
                        // For example, a reply with isSuccess false and message M shows M as an
                        // error toast even though the call itself returned.
                        !isSuccess -> UiEffect.ShowToast(createToastMessage(message, ToastType.ERROR))
                        kind == 0 -> UiEffect.ContactSavedEffect
                        else -> UiEffect.OrderEffect
                    }
                }
            }
        )
    }
}
