// Compose UI's ImageVector under its shortened name.
package p0

/**
 * Same type as ImageVector, so values pass freely between the two names.
 */
typealias f = androidx.compose.ui.graphics.vector.ImageVector
