/*
 * Bar button action: each call sends SubmitClicked to the screen's customer model, which decides
 * what the chosen contact type needs.
 */
package app.contact

import app.checkout.AddressScreen

/**
 * The second receiver form's bar (AddressScreen flow type 3, "ثبت اطلاعات"): kind 0 submits the
 * chosen contact type, which saves "myself" at once and closes any other type's form.
 */
class ContactAction(val screen: AddressScreen, val kind: Int) : () -> Unit {
    override fun invoke() {
        screen.getCustomerModel().sendEvent(SubmitClicked)
    }
}
