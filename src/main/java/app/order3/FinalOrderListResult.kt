/*
 * Pairs a string count with an untyped orders list that may be null.
 */
package app.order3

data class FinalOrderListResult(
    val count: String,
    val orders: List<Any>?
)
