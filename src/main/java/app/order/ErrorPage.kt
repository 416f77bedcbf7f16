/*
 * An effect carrying an error message and the review event that produced it.
 */
package app.order

data class ErrorPage(
    val message : String,
    val event: ReviewEvent,
) : ReviewEffect()
