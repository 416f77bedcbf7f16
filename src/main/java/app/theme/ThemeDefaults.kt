/*
 * One Shapes instance with Material 3's default corners, created once.
 */
package app.theme

import androidx.compose.material3.Shapes

object ThemeDefaults {
    val shapes = Shapes()
}
