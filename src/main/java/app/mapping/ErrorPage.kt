/*
 * Effect pairing an error message with the Checkout2Events event it concerns.
 */
package app.mapping

import app.mapping.Checkout2Events as Event

data class ErrorPage(
    val message: String,
    val event: Event
) : Effect()
