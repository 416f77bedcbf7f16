/*
 * ClickAction is a zero-argument function object bound to one AddressScreen and a fixed index, so
 * each button can hold its own instance. Invoking it either forwards a Checkout2Events value to
 * the screen's eventHandler (indices 0, 2, 3, 5, 8, 10) or writes a CheckoutSheet to the user
 * model's navigationState: 1, 4 and 6 open the Lockers, Discount and PaymentType sheets. Index 13,
 * 7, 9, 11, 12, 14, 15 and any other value, negatives included, hide the sheet.
 */
package app.mapping

import app.checkout.AddressScreen
import app.checkout.sheet.CheckoutSheet
import app.session.SessionHolder

// Click callbacks of the address screen, picked by index
class ClickAction(
    val screen: AddressScreen,
    val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> { screen.eventHandler(Checkout2Events.Calculate) }
            1 -> { screen.getUserModel().navigationState.value = CheckoutSheet.Lockers }
            2 -> { screen.eventHandler(Checkout2Events.GetLockers) }
            3 -> { screen.eventHandler(Checkout2Events.RemoveLockerFromOrder) }
            4 -> { screen.getUserModel().navigationState.value = CheckoutSheet.Discount }
            5 -> { screen.eventHandler(Checkout2Events.SubmitDiscount) }
            6 -> { screen.getUserModel().navigationState.value = CheckoutSheet.PaymentType }
            7 -> { screen.getUserModel().navigationState.value = CheckoutSheet.Hidden }
            8 -> { screen.eventHandler(Checkout2Events.ApplyDiscount) }
            9 -> { screen.getUserModel().navigationState.value = CheckoutSheet.Hidden }
            10 -> { screen.eventHandler(Checkout2Events.PayOnline) }
            11 -> { screen.getUserModel().navigationState.value = CheckoutSheet.Hidden }
            12 -> { screen.getUserModel().navigationState.value = CheckoutSheet.Hidden }
            // Reads bankUrl from the online-payment result, which must already be set. The URL is
            // opened only when SessionHolder.settings is non-null, and the sheet is hidden in both
            // cases.
            13 -> { SessionHolder.settings?.openUrl(screen.getUserModel().factor.payOrderOnlineResult!!.bankUrl); screen.getUserModel().navigationState.value = CheckoutSheet.Hidden }
            14 -> { screen.getUserModel().navigationState.value = CheckoutSheet.Hidden }
            15 -> { screen.getUserModel().navigationState.value = CheckoutSheet.Hidden }
            else -> { screen.getUserModel().navigationState.value = CheckoutSheet.Hidden }
        }
    }
}
