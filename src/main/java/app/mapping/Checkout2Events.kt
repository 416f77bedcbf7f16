/*
 * Lists the checkout screen's actions as one sealed hierarchy, so a when over them can be
 * exhaustive. Data classes carry the choice made, and objects are bare triggers.
 */
package app.mapping

import app.order.model.ParcelModel
import app.order2.LockerResult
import app.order2.TimeResult
import contract.UiEvent

/** The checkout screen's events, which CheckoutViewModel.onEvent turns into jobs and calls. */
sealed class Checkout2Events : UiEvent {
    object Init : Checkout2Events()
    data class InsertContact(val isSender: Boolean, val nameContact: String) : Checkout2Events()
    data class SaveFavParcel(val nameParcel: String, val selectedFavParcel: ParcelModel) : Checkout2Events()
    object SubmitDiscount : Checkout2Events()
    object ApplyDiscount : Checkout2Events()
    object ClearDiscount : Checkout2Events()
    object PayOnline : Checkout2Events()
    object Calculate : Checkout2Events()
    /**
     * hours may be null, so a handler must accept this event without a time.
     */
    data class SelectedHours(val hours: TimeResult?) : Checkout2Events()
    object GetLockers : Checkout2Events()
    data class SelectTypePayment(val type: String) : Checkout2Events()
    /**
     * locker may be null too, so a handler must accept a selection without a locker.
     */
    data class SelectedLocker(val locker: LockerResult?) : Checkout2Events()
    object AddLockerToOrder : Checkout2Events()
    object RemoveLockerFromOrder : Checkout2Events()
    object SubmitOrder : Checkout2Events()
}
