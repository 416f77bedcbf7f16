/*
 * Forwards a drawable resource, composer and changed flags unchanged to ic.m_2.a and returns its
 * Painter.
 */
package painters

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import org.jetbrains.compose.resources.DrawableResource

/** painterResource (ic.m_2.a) in its compiled form. */
object Painters {
    fun painterFor(resource: DrawableResource, composer: Composer, changed: Int): Painter = ic.m_2.a(resource, composer, changed)
}
