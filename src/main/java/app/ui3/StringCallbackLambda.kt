package app.ui3

import app.checkout.AddressScreen
import app.mapping.Checkout2Events.SelectTypePayment
import app.validation.input.SelriMex
import bb.B_2

/**
 * Callback taking a single [String]; [kind] selects what is done with it.
 */
class StringCallbackLambda(
    val screen: AddressScreen,
    val kind: Int,
) : qb.c_2 {
    /**
     * The argument must be a String or the cast throws; kind 0 reports a payment type selection
     * and every other kind stores the text as the credit input state.
     */
    override fun invoke(p: Any?): Any {
        val s = p as String
        when (kind) {
            0 -> screen.eventHandler.invoke(SelectTypePayment(s))
            else -> screen.getUserModel().amountState.value = SelriMex(s)
        }
        return B_2.a
    }
}
