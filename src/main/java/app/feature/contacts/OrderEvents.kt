package app.feature.contacts

import app.contact.serialization.ContactInsertRequest
import app.order3.OrderListResult
import insertorder.response.GetAvailablePickupResponse
import toast.ToastMessage

// The order detail's events (ScreenViewModel.onEvent) and effects (ScreenEffectHandler), written
// from their uses there.

sealed interface OrderEvent : contract.UiEvent

/** The order the detail shows (sent by OrderDetailScreen as it is built). */
data class OrderEventData(val order: OrderListResult) : OrderEvent

object ShowNothing : OrderEvent

object ClearPicked : OrderEvent

data class SubmitContact(val contact: ContactInsertRequest) : OrderEvent

object SaveFavourite : OrderEvent

object SaveName : OrderEvent

sealed interface UiEffect : contract.UiEffect {
    /** A failed call's page; retryEvent is sent again from it. */
    data class ErrorPage(val message: String, val retryEvent: OrderEvent) : UiEffect

    object LoadingEffect : UiEffect

    object Idle : UiEffect

    data class ShowToast(val toastMessage: ToastMessage) : UiEffect

    data class SuccessGetAvailablePickup(val response: GetAvailablePickupResponse) : UiEffect

    /** The pickup time was changed. */
    object OrderEffect : UiEffect

    object ContactSavedEffect : UiEffect

    object BranchSavedEffect : UiEffect

    object DelayedEffect : UiEffect
}
