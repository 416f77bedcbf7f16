/*
 * Holds a string count with a non-null, mutable ArrayList of untyped orders.
 */
package app.order3

data class OngoingOrderListResult(
    val count: String,
    val orders: ArrayList<Any>
)
