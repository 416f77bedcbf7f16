// More of Material3's ColorScheme under its shortened member names (colors lettered in declaration
// order: primary a, onPrimary b, ... onTertiary k, ... outline A, outlineVariant B), read as packed
// values.
package N

/** primary. */
val t_2.a: Long get() = primary.value.toLong()

/** onPrimary. */
val t_2.b: Long get() = onPrimary.value.toLong()

/** onTertiary. */
val t_2.k: Long get() = onTertiary.value.toLong()

/** outlineVariant (its JVM getter named apart from onPrimary's getB). */
@get:JvmName("getOutlineVariant")
val t_2.B: Long get() = outlineVariant.value.toLong()
