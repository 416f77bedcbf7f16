/*
 * Holds one cancel reason; all three fields, hasComment included, are Strings.
 */
package app.order.result2

data class CancelReasonResult(
        val description: String,
        val hasComment: String,
        val id: String
)
