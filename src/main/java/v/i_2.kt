// Compose foundation's MutableInteractionSource under its shortened name.
package v

/**
 * As a typealias, i_2 is the same type as MutableInteractionSource, not a wrapper around it.
 */
typealias i_2 = androidx.compose.foundation.interaction.MutableInteractionSource
