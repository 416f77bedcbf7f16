/*
 * Runs one of the detail's two pickup calls and turns each resource of its flow into one effect
 * sent to the view model. It suspends until the flow completes. Loading and call errors map the
 * same way for both calls; only a successful reply picks its effect by its type.
 */
package app.feature.contacts

import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import app.model.serializers.ChangePickupResponse
import app.model.serializers.InsertDelayOrderResponse
import app.pipeline.changePickup
import app.pipeline.insertDelay
import app.session.SessionHolder
import app.ui.input.createToastMessage
import order.request2.ChangePickupRequest
import order.request2.InsertDelayOrderModel
import order.request2.Order
import toast.ToastType
import ui.components.state

/**
 * The order detail's pickup calls for the order it shows: op 0 moves it to the chosen pickup time
 * (ChangePickupRequest), any other op reports its pickup as late (InsertDelayOrderModel, as
 * ResponseMapper kind 1 reads the reply: status 0 is done, else its message).
 */
internal suspend fun PickupCoroutine(viewModel: ScreenViewModel, op: Int) {
    // Throws if the state is not State. With no order in the state, the id is empty and the call
    // still goes out.
    val orderId = (viewModel.state.value as State).order?.id ?: ""
    val calls = if (op == 0) {
        // pickupId must already hold the chosen time, which onTimeSelected writes.
        viewModel.interactor.changePickup(ChangePickupRequest(orderId, viewModel.pickupId.value, SessionHolder.accessToken))
    } else {
        viewModel.interactor.insertDelay(InsertDelayOrderModel(Order(orderId), SessionHolder.accessToken))
    }
    // Every resource leads to exactly one sendEffect, Loading included.
    calls.collect { resource: Resource ->
        viewModel.sendEffect(
            when (resource) {
                Loading -> UiEffect.LoadingEffect
                is CallError -> UiEffect.ShowToast(createToastMessage(resource.callErrors.message as String, ToastType.ERROR))
                is Success -> when (val reply = resource.data) {
                    is ChangePickupResponse ->
                        if (reply.status == 0) UiEffect.OrderEffect
                        else UiEffect.ShowToast(createToastMessage(reply.persianMessage, ToastType.ERROR))
                    else -> with(reply as InsertDelayOrderResponse) {
                        // Status 0 gives DelayedEffect; any other status, for example 1, shows the
                        // reply's message as an error toast.
                        if (status == 0) UiEffect.DelayedEffect
                        else UiEffect.ShowToast(createToastMessage(message, ToastType.ERROR))
                    }
                }
            }
        )
    }
}
