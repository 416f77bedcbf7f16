// Compose foundation's RoundedCornerShapeKt under its shortened name.
package D

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Builds a shape whose four corners share one radius, given in dp as a plain float.
 */
object e_2 {
    /** RoundedCornerShape(size.dp). */
    @JvmStatic
    fun d(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)
}
