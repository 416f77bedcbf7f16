package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of a form's send button ("ارسال اطلاعات"). */
fun submitIcon(): ImageVector = Icons.AutoMirrored.Filled.Send
