/*
 * Effect carrying an error message and the event the error screen should hold.
 */
package app.travel.search

data class ErrorPage(
    val message: String,
    val event: OrderEvent
) : ViewEffect()
