// The in-app notification card's shadow (notification.ui.AnimatedNotificationContent), written from
// its call: a shadow of the given elevation and shape, cast in the given colour.
package modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Both ambient and spot light use the given color. clip keeps shadow's default, which clips
 * content to shape when elevation is above zero.
 */
fun Modifier.coloredShadow(elevation: Dp, shape: Shape, color: Color): Modifier =
    shadow(elevation, shape, ambientColor = color, spotColor = color)
