/*
 * Effect reporting a failed load, with its message and the event that triggered it.
 */
package app.parcel2

data class ErrorPage(
    val message: String,
    val event: contract.UiEvent
) : UiEffect()
