/*
 * Effect pairing an error message string with a ComplaintEvent.
 */
package app.complaint

data class ErrorPage(
    val message: String,
    val event: ComplaintEvent,
) : ComplaintEffect()
