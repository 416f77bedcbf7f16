// Material3's ColorScheme.background under its shortened member name (colors lettered in
// declaration order: ... tertiary j, onTertiary k, tertiaryContainer l, onTertiaryContainer m,
// background n), read as a packed value.
package N

/** background. */
val t_2.n: Long get() = background.value.toLong()
