/*
 * Internal effect pairing an error message with a DestinationEvent.
 */
package app.contact.ui

internal data class ErrorPage(
    val message: String,
    val event: DestinationEvent
) : DestinationEffect()
