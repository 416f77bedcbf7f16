/*
 * Loads a drawable's Painter for callers that pass a Composer by hand instead of running as a
 * composable.
 */
package resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import org.jetbrains.compose.resources.painterResource

object Painters {
    /** org.jetbrains.compose.resources.painterResource(resource). */
    fun painterResource(resource: DrawableResource, composer: Composer, changed: Int): Painter {
        lateinit var painter: Painter
        val c: @Composable () -> Unit = { painter = painterResource(resource) }
        (c as (Composer, Int) -> Unit)(composer, 0)
        // Reading painter before the lambda ran would throw UninitializedPropertyAccessException.
        return painter
    }
}
