package app.ui.icon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.graphics.vector.ImageVector

/** The arrow beside "view" on a card that opens its details. */
val ViewIcon: ImageVector
    get() = Icons.Filled.KeyboardArrowDown
