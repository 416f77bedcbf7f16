/*
 * Text-change callback for one editor field: its index chooses which view-model value receives the
 * new text. Index 0 goes to name, 1 to weight, 2 to tel, and any other index to post, each wrapped
 * in its input type.
 */
package app.parcel2

import app.validation.input.ValueEnvelope
import app.validation.input.ValuePackage
import app.validation.input.WeightEnvelope
import app.validation.input.WeightPackage

internal class ParcelFieldCallback(
    private val owner: ParcelScreen,
    private val index: Int
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        when (index) {
            0 -> owner.viewModel.name.value = WeightEnvelope(newValue)
            1 -> owner.viewModel.weight.value = ValueEnvelope(newValue)
            2 -> owner.viewModel.tel.value = WeightPackage(newValue)
            else -> owner.viewModel.post.value = ValuePackage(newValue)
        }
    }

}
