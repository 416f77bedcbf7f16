package app.ui4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

/** The parcel list's add-parcel icon. */
val AddParcelIcon: ImageVector get() = Icons.Filled.Add
