/*
 * Wraps a call's raw data with no type, so collectors cast it, for example to HttpResponse.
 */
package app.http.request

data class Success(val data: Any?) : Resource()
