/*
 * Effect that carries an error message and the event that produced it.
 */
package app.profile

data class ErrorPage(
    val message: String,
    val event: ProfileEvent
) : ProfileEffect()
