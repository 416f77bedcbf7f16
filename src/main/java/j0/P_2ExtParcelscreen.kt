// Compose UI graphics' RectangleShape under the shortened holder name P_2.
package j0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** RectangleShape. */
val P_2.a: Shape get() = RectangleShape
