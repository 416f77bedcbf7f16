/*
 * Routes one form callback into the register view model's verification store, with index picking
 * the target: 0 sets the password, 1 clears focus, 2 sets the first name, 3 sets the last name,
 * and any other index sets the phone number.
 */
package app.register

import app.validation.input.FirstName
import app.validation.input.LastName
import app.validation.input.Password
import app.validation.input.PhoneNumber

class RegisterFieldHandler(
    private val index: Int,
    private val viewModel: RegisterScreen

) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // The value must be a String; anything else, null included, makes the cast throw.
                val password = value as String
                viewModel.verificationStore.password.value = Password(password)
            }

            1 -> {
                viewModel.onEvent.invoke(ViewEffect.ClearFocus)
            }

            2 -> {
                val firstName = value as String
                viewModel.verificationStore.firstName.value = FirstName(firstName)

            }

            3 -> {
                val lastName = value as String
                viewModel.verificationStore.lastName.value = LastName(lastName)

            }

            else -> {
                val phoneNumber = value as String
                viewModel.verificationStore.phoneNumber.value = PhoneNumber(phoneNumber)
            }
        }
    }
}
