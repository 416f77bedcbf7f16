/*
 * Holds a count and an orders list, and both of them may be null.
 */
package app.order3

data class GetListParcelResult(
    val count: String?,
    val orders: List<Any>?
)
