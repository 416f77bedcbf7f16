/*
 * Links the contact edit's bar button to the UpdateContact event.
 */
package app.contact3

import app.checkout.AddressScreen

/** Sends the edited contact (the contact's fields as the form holds them). */
object UpdateContact : Event()

/** The contact edit's bar button (AddressScreen type 7, kind 0): the view model sends the update. */
class EditContactAction(private val screen: AddressScreen, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // The view model reads the form's fields itself; the action sends no data.
        screen.getShippingModel().sendEvent(UpdateContact)
    }
}
