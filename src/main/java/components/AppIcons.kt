package components

import app.generated.resources.Res
import app.generated.resources.button_icon
import org.jetbrains.compose.resources.DrawableResource

/** The sign-in cards' icons (Compose resources). */
object AppIcons {
    /** The send-code button's icon. */
    fun buttonIcon(): DrawableResource = Res.drawable.button_icon
}
