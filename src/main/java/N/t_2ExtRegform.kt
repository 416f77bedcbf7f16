// More of Material3's ColorScheme under its shortened member names (colors lettered in declaration
// order: primary a, onPrimary b, primaryContainer c, onPrimaryContainer d, inversePrimary e,
// secondary f, ... inverseOnSurface v, error w), read as packed values.
package N

/** secondary. */
val t_2.f: Long get() = secondary.value.toLong()

/** error. */
val t_2.w: Long get() = error.value.toLong()
