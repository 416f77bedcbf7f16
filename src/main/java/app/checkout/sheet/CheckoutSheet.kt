package app.checkout.sheet

/** Which sheet the checkout screen shows (CheckoutViewModel.navigationState). */
sealed class CheckoutSheet {
    object Hidden : CheckoutSheet()
    object Lockers : CheckoutSheet()
    object Discount : CheckoutSheet()
    object PaymentType : CheckoutSheet()
    object Credit : CheckoutSheet()
}
