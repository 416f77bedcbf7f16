/*
 * Pairs an error message with the OrderEffect that gets handed on to ErrorScreenMessageModel.
 */
package app.ui.cards

data class ErrorPage (
    val message: String,
    val event: OrderEffect
) : ViewEffect()
