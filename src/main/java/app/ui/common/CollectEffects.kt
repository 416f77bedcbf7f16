/*
 * Connects a screen view model's effect stream to an EffectHandler for as long as the calling
 * composition keeps this call.
 */
package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composer
import app.ui.screen.StateHolder
import ui.components.EffectHandler

/** While the card shows, hands each effect of the screen's view model to [handler] (composer form). */
@Suppress("UNCHECKED_CAST")
fun CollectEffects(screen: StateHolder<*>, handler: EffectHandler, composer: Composer, changed: Int) {
    val c: @Composable () -> Unit = {
        LaunchedEffect(screen.viewModel, handler) {
            screen.viewModel.effects.collect { handler.handleEffect(it, screen.viewModel) }
        }
    }
    (c as (Composer, Int) -> Unit)(composer, 0)
}
