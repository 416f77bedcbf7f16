/*
 * When invoked, sends a save event chosen by kind to the screen's customer model, then returns
 * Unit so the action fits a () -> Any? click callback.
 */
package actions

import app.checkout.AddressScreen
import app.contact.SaveFamily
import app.contact.SaveGuard
import app.contact.SaveNeighbor
import app.contact.SaveStore

/**
 * The submit button of RegistrationFormContent: saves the order's second receiver as the contact
 * type of the form's layout (1 guard, 2 store, 3 neighbour, otherwise family).
 */
class SubmitAction(val viewModel: AddressScreen, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        viewModel.getCustomerModel().sendEvent(
            when (kind) {
                1 -> SaveGuard
                2 -> SaveStore
                3 -> SaveNeighbor
                else -> SaveFamily
            }
        )
        return Unit
    }
}
