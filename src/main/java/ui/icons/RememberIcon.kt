package ui.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/** The painter of an icon resource. */
@Composable
fun rememberIcon(icon: DrawableResource): Painter = painterResource(icon)
