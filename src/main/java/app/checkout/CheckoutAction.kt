/*
 * Maps factor-screen clicks either to a checkout event or to a change of the checkout's sheet
 * state.
 */
package app.checkout

import app.checkout.sheet.CheckoutSheet
import app.mapping.Checkout2Events

/**
 * Click callbacks of the factor screen's parts that are not in ClickAction, by kind: 0 sends the
 * request (the bottom bar's button, as ClickAction 0 does), 2 opens the credit sheet (the wallet
 * row's increase-credit button) and 5 hides the open sheet (the credit sheet's dismiss action).
 */
class CheckoutAction(
    val screen: AddressScreen,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> screen.eventHandler(Checkout2Events.Calculate)
            // Any kind other than 0 and 2 falls to else and sets Hidden, not only 5.
            2 -> screen.getUserModel().navigationState.value = CheckoutSheet.Credit
            else -> screen.getUserModel().navigationState.value = CheckoutSheet.Hidden
        }
    }
}
