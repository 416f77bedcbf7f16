/*
 * Names each sheet the checkout can show as a singleton, so FactorSheets matches them directly and
 * Hidden means no dialog.
 */
package app.checkout.sheet

/** Which sheet the checkout screen shows (CheckoutViewModel.navigationState). */
sealed class CheckoutSheet {
    object Hidden : CheckoutSheet()
    object Lockers : CheckoutSheet()
    object Discount : CheckoutSheet()
    /** The checked code's amounts and its apply button (CheckoutContent variant 0). */
    object DiscountConfirmed : CheckoutSheet()
    object PaymentType : CheckoutSheet()
    object Credit : CheckoutSheet()
}
