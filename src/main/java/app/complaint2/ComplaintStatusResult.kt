/*
 * A status entry with a required state title and an optional operation time kept as text.
 */
package app.complaint2

data class ComplaintStatusResult(
    val stateTitle: String,
    val operationDateTime: String?
)
