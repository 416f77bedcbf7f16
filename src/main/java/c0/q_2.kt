// Compose UI's Modifier under its shortened name, with its shortened member.
package c0

/**
 * An alias only: q_2 and Modifier are the same type.
 */
typealias q_2 = androidx.compose.ui.Modifier

/** then: this modifier followed by [other]. */
fun q_2.d(other: q_2): q_2 = then(other)
