/*
 * A composable callable that draws a home dialog's content by handing its screen and the current
 * composer to MessagingUtils.RenderSelector; the stored kind does not change what invoke draws.
 */
package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.flow.MainScreen
import app.messaging2.MessagingUtils

/**
 * The content of a dialog of the home, chosen by kind. 6 (the one the home's card opens) is the
 * wheel of fortune: the wheel's outcomes close the dialog (HomeEffectHandler).
 */
class DialogContent(val kind: Int, val screen: MainScreen) {
    @Composable
    operator fun invoke() {
        MessagingUtils.RenderSelector(screen, currentComposer, 0)
    }
}
