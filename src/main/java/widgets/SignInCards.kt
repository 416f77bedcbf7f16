// The sign-in card and its button in their compiled form (app.ui.widgets), under the names the
// phone step's card imports.
package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import app.ui.widgets.CardComposable
import app.ui.widgets.MyButton

/**
 * Cards and Buttons forward every argument, composer and changed included, unchanged and in order,
 * to CardComposable and MyButton.
 */
object Cards {
    fun UIRoundedCard(content: Any, composer: Composer, changed: Int) = CardComposable(content, composer, changed)
}

object Buttons {
    /**
     * The arguments are positional, so their order must stay that of MyButton; the colors are
     * passed as Long values.
     */
    fun button(
        text: String, modifier: Any?, icon: Painter?, loading: Boolean, elevation: Float, color: Long, textColor: Long,
        onClick: () -> Unit, composer: Composer, changed: Int, default: Int,
    ) = MyButton(text, modifier, icon, loading, elevation, color, textColor, onClick, composer, changed, default)
}
