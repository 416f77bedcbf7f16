@file:JvmName("ColorSchemeOnSurface")

// Material3's ColorScheme.onSurface under its shortened member name (colors lettered in
// declaration order: ... background n, onBackground o, surface p, onSurface q), read as a packed
// value.
package N

/** onSurface. */
val t_2.q: Long get() = onSurface.value.toLong()
