package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's icons that its composables name. */
object AppIcons {
    /** The wallet balance row's arrow (drawn turned by 90 degrees). */
    val arrow: ImageVector get() = Icons.AutoMirrored.Filled.KeyboardArrowLeft
}
