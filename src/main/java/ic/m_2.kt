// Compose resources' ImageResourcesKt under its shortened name.
package ic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * Lets code get a painter by passing a composer explicitly.
 */
object m_2 {
    /** painterResource(resource). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(resource: DrawableResource, composer: Composer, changed: Int): Painter {
        val c: @Composable () -> Painter = { painterResource(resource) }
        // The composable body runs with the given composer and changed 0; the caller's changed is
        // not passed on.
        return (c as (Composer, Int) -> Painter)(composer, 0)
    }
}
