package app.checkout.sheet

/** The sheet after an online payment is set up: its bank link opens from ClickAction 13. */
object ResultStep : CheckoutSheet()
