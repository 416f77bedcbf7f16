/*
 * Pickup choice with a description and an untyped list of times.
 */
package app.order2

data class PickupResult(
    val description: String,
    val id: String,
    val times: ArrayList<Any>
)
