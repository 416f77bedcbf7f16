/*
 * Holds a payment type string as a FlowSourceBase subtype.
 */
package app.checkout

data class SelectTypePayment(
    val type: String,
) : FlowSourceBase()
