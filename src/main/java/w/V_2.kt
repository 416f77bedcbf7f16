// Compose foundation's RowScope under its shortened name.
package w

/**
 * A typealias, so any RowScope receiver, such as a Row's content lambda, is a V_2.
 */
typealias V_2 = androidx.compose.foundation.layout.RowScope
