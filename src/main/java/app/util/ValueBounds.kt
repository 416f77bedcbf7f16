/*
 * Process-wide mutable limits, both zero until something assigns them.
 */
package app.util

/** The envelope's declared value limits, in toman, as the package validation reply sets them. */
object ValueBounds {
    var min: Long = 0L
    var max: Long = 0L
}
