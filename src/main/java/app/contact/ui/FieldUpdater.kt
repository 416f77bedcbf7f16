/*
 * A (String) -> Unit callback that writes text input into one field of the screen's payment model,
 * wrapping it in that field's input type. The field is chosen by kind.
 */
package app.contact.ui

import app.checkout.AddressScreen as BaseCheckoutScreen
import app.validation.input.DetailsAddress
import app.validation.input.FirstName
import app.validation.input.LastName
import app.validation.input.PhoneNumber
import app.validation.input.PostalCode

class FieldUpdater(
    val screen: BaseCheckoutScreen,
    val kind: Int,
) : (String) -> Unit {

    override fun invoke(it: String) {
        // For example, kind 3 sets loadIdField to PostalCode(it); any kind other than 0 to 4
        // writes parcelIdField.
        when (kind) {
            0 -> screen.getPaymentModel().lastNameField.value = LastName(it)
            1 -> screen.getPaymentModel().phoneNumberField.value = PhoneNumber(it)
            2 -> screen.getPaymentModel().addressField.value = DetailsAddress(it)
            3 -> screen.getPaymentModel().loadIdField.value = PostalCode(it)
            4 -> screen.getPaymentModel().firstNameField.value = FirstName(it)
            else -> screen.getPaymentModel().parcelIdField.value = FirstName(it)
        }
    }
}
