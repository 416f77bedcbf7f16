/*
 * Holds one cancel reason, where hasComment is text rather than a Boolean.
 */
package app.order3

data class GetCancelOrderReasonsResultItem(
    val description: String,
    val hasComment: String,
    val id: String
)
