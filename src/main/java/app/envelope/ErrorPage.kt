/*
 * An ApiResult effect carrying an error message and the action it came from.
 */
package app.envelope

data class ErrorPage(val message: String, val event: PackageAction) : ApiResult()
