/*
 * Wraps a single text string, with equality and copy from the data class.
 */
package app.location

data class LatLongDescResult(
    val text: String
)
