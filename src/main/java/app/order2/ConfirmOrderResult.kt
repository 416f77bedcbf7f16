/*
 * Carries an order number, pickup time and serial, all nullable, so any of them may be absent.
 */
package app.order2

data class ConfirmOrderResult(
    val orderNumber: String?,
    val pickupTime: String?,
    val serial: String?
)
