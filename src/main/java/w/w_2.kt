// Compose foundation's ColumnScope under its shortened name.
package w

/**
 * A typealias, so a Column's content receiver is a w_2 with no conversion.
 */
typealias w_2 = androidx.compose.foundation.layout.ColumnScope
