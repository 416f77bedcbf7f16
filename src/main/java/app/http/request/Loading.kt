/*
 * A single shared Loading value; its toString prints plain Loading in logs.
 */
package app.http.request

object Loading : Resource() {
    override fun toString(): String = "Loading"
}
