/*
 * Maps the cost summary's clicks to checkout events by kind.
 */
package app.cart

import app.checkout.AddressScreen
import app.mapping.Checkout2Events
import app.order2.OptionResult

/**
 * Click callbacks of the checkout's cost summary, picked by kind: 1 (the order branch's
 * DiscountAction) and 10 are its remove-discount button (clears the applied discount code of the
 * checkout).
 */
class CartAction(val screen: AddressScreen, val kind: Int, val option: OptionResult) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Both kinds send the same ClearDiscount event; any other kind does nothing.
            1, 10 -> screen.eventHandler(Checkout2Events.ClearDiscount)
        }
    }
}
