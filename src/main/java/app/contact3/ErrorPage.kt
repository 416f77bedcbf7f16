/*
 * Effect that the reducer turns into an ErrorScreenMessageModel built from this message and event.
 */
package app.contact3

data class ErrorPage(
    val message: String,
    val event: Event
) : Effect()
