// Compose resources' DrawableResource under its shortened name.
package ic

/**
 * An alias only; its values are the library's drawable resource references, unchanged.
 */
typealias e_2 = org.jetbrains.compose.resources.DrawableResource
