// Compose foundation's ColumnScope under the name the sign-in cards import.
package layout

/**
 * This is a second name only, so values pass freely between either type.
 */
typealias ContentScope = androidx.compose.foundation.layout.ColumnScope
