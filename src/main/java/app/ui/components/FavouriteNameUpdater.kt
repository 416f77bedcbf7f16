/*
 * Writes typed text into one of AlmeLinViewModel's four weight and value states, and index picks
 * which. 0 sets the envelope weight, 1 the envelope value, 2 the package weight, and any other
 * index the package value. Each call wraps the text in a fresh value object.
 */
package app.ui.components

import app.checkout.AddressScreen
import app.functions.OneArgCallback
import app.validation.input.ValueEnvelope
import app.validation.input.ValuePackage
import app.validation.input.WeightEnvelope
import app.validation.input.WeightPackage

class FavouriteNameUpdater(
    val scope: AddressScreen,
    val index: Int,
) : OneArgCallback {

    /**
     * p1 must be a String or the cast throws. The result is always Unit.
     */
    override fun invoke(p1: Any?): Any {
        val text = p1 as String
        when (index) {
            0 -> {
                scope.getAlmeLinViewModel().receiverPhone.value = WeightEnvelope(text)

            }

            1 -> {
                scope.getAlmeLinViewModel().senderPhone.value = ValueEnvelope(text)

            }

            2 -> {
                scope.getAlmeLinViewModel().receiverName.value = WeightPackage(text)

            }

            else -> {
                scope.getAlmeLinViewModel().senderName.value = ValuePackage(text)

            }
        }
        return Unit
    }
}
