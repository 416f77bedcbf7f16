/*
 * Pairs a required id with a required description, both kept as strings.
 */
package app.order2

data class TimeResult(
    val description: String,
    val id: String
)
