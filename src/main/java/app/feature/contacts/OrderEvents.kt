/*
 * The order detail's messages: OrderEvent values go into the view model, and UiEffect values come
 * out to its effect handler. This nested UiEffect shares its name with contract.UiEffect, so the
 * contract's interface is written out in full here.
 */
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

/** Loads the pickup times on offer (ActionCoroutine kind 20; the change-pickup-time sheet shows them). */
object ShowNothing : OrderEvent

/** The pickup time sheet's edit button (TimeSlotContent kind 0): moves the order to the chosen time. */
object ChangePickupTime : OrderEvent

/** The delay sheet's submit button (TimeSlotContent kind 1): reports the order's pickup as late. */
object ReportDelay : OrderEvent

object ClearPicked : OrderEvent

data class SubmitContact(val contact: ContactInsertRequest) : OrderEvent

object SaveFavourite : OrderEvent

/**
 * Sent by the sheet's save button through onSave.
 */
object SaveName : OrderEvent

sealed interface UiEffect : contract.UiEffect {
    /** A failed call's page; retryEvent is sent again from it. */
    data class ErrorPage(val message: String, val retryEvent: OrderEvent) : UiEffect

    /**
     * Sent for every Loading resource by PickupCoroutine and ResultCollector.
     */
    object LoadingEffect : UiEffect

    object Idle : UiEffect

    /**
     * Carries the error toasts for failed calls and refused replies.
     */
    data class ShowToast(val toastMessage: ToastMessage) : UiEffect

    data class SuccessGetAvailablePickup(val response: GetAvailablePickupResponse) : UiEffect

    /** The pickup time was changed. */
    object OrderEffect : UiEffect

    /**
     * ResultCollector's success for kind 0.
     */
    object ContactSavedEffect : UiEffect

    object BranchSavedEffect : UiEffect

    /**
     * The success of PickupCoroutine's late-pickup report.
     */
    object DelayedEffect : UiEffect
}
