/*
 * Lets callers that pass a composer by hand draw the sign-in card and button: each function wraps
 * the real composable in a lambda and runs that lambda with the given composer.
 */
package app.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.painter.Painter
import app.ui.components.PrimaryButton
import app.ui.components.UIRoundedCard

/** The sign-in card (UIRoundedCard) in its compiled form: [content] is the card's column body. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CardComposable(content: Any, composer: Composer, changed: Int) {
    // content must be a ComposableLambda taking the card's scope; it runs with the composer that
    // is current inside the card.
    val body = content as ComposableLambda
    val c: @Composable () -> Unit = { UIRoundedCard { body.invoke(this, currentComposer, 0) } }
    (c as (Composer, Int) -> Unit)(composer, 0)
}

/** The sign-in card's button (PrimaryButton) in its compiled form. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun MyButton(
    text: String, modifier: Any?, icon: Painter?, loading: Boolean, elevation: Float, color: Long, textColor: Long,
    onClick: () -> Unit, composer: Composer, changed: Int, default: Int,
) {
    // Only text, icon and onClick reach PrimaryButton, so the button keeps PrimaryButton's own
    // defaults for everything else.
    val c: @Composable () -> Unit = { PrimaryButton(text = text, icon = icon, onClick = onClick) }
    (c as (Composer, Int) -> Unit)(composer, 0)
}
