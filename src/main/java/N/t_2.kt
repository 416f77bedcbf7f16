// Material3's ColorScheme under its shortened name; its colors are lettered in declaration order
// (primary a, onPrimary b, ... surface p) and read as packed values.
package N

/**
 * Material3's color scheme; p gives the surface color's packed bits as a Long.
 */
typealias t_2 = androidx.compose.material3.ColorScheme

/** surface. */
val t_2.p: Long get() = surface.value.toLong()
