/*
 * Turns the bar button's kind into one event on the screen's handler.
 */
package app.contact.ui

import app.checkout.AddressScreen

/** The receiver form's bottom bar (AddressScreen flow type 10): 0 saves the receiver as a contact (its name dialog), 3 goes on. */
class ContactFormAction(private val screen: AddressScreen, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Kind 0 sends Back, which checks the form first; every other kind, not only 3, sends
        // Submit.
        screen.eventHandler(if (kind == 0) ContactEvent.Back else ContactEvent.Submit)
    }
}
