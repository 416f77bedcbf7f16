/*
 * Writes one text input into a form field of AddressScreen's productModel, wrapped in that field's
 * validation type. The field is chosen by the index fixed at construction. The class is usable
 * wherever a (String) -> Unit callback is expected.
 */
package app.contact2

import app.checkout.AddressScreen
import app.validation.input.DetailsAddress
import app.validation.input.FirstName
import app.validation.input.LastName
import app.validation.input.NationalId
import app.validation.input.NationalityCode
import app.validation.input.PhoneNumber
import app.validation.input.PostalCode

class FieldUpdater(private val viewModel: AddressScreen, private val index: Int) :
    (String) -> Unit {
    override fun invoke(it: String) {
        // Indexes 0 to 5 pick one field each; 6, any larger value and negatives all write
        // lastName. For example, index 4 stores PostalCode(text) in note.
        when (index) {
            // Phone Number
            0 -> viewModel.productModel.streetName.value =
                PhoneNumber(it)
            // National Code
            1 -> viewModel.productModel.unit.value =
                NationalityCode(it)
            // National Id
            2 -> viewModel.productModel.plaque.value =
                NationalId(it)
            // Address
            3 -> viewModel.productModel.phone.value =
                DetailsAddress(it)
            4 -> viewModel.productModel.note.value =
                PostalCode(it)
            5 -> viewModel.productModel.firstName.value =
                FirstName(it)
            else -> viewModel.productModel.lastName.value =
                LastName(it)
        }
    }
}
