/*
 * Error effect whose message and OrderEffect become an ErrorScreenMessageModel.
 */
package app.citysearch.state

data class ErrorPage(val message: String, val event: OrderEffect) : SearchEffect()
