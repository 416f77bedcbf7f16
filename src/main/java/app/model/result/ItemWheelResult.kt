/*
 * Describes one wheel entry by its id, title and color, all held as strings.
 */
package app.model.result

data class ItemWheelResult(
    val id: String,
    val title: String,
    val color: String
)
