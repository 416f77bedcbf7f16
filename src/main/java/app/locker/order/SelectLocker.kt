/*
 * Event carrying the locker id the user chose for the order.
 */
package app.locker.order

data class SelectLocker(val lockerId: String) : OrderEvent()
