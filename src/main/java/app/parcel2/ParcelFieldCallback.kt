package app.parcel2

import input.NameInput
import input.PhoneInput
import input.PostInput
import input.WeightInput

/**
 * Routes a text change to a field by index: 0 name, 1 weight, 2 phone, and any other index post.
 */
internal class ParcelFieldCallback(
    private val owner: ParcelScreen,
    private val index: Int
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        when (index) {
            0 -> owner.viewModel().name.value = NameInput(newValue)
            1 -> owner.viewModel().weight.value = WeightInput(newValue)
            2 -> owner.viewModel().tel.value = PhoneInput(newValue)
            else -> owner.viewModel().post.value = PostInput(newValue)
        }
    }

}
