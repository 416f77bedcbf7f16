/*
 * Lets code that passes a composer explicitly draw MainScreenContent, by wrapping the call in a
 * composable lambda and invoking that lambda with the given composer.
 */
package app.ui.util

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import app.flow.MainScreen
import screens.MainScreenContent

object ResourceProvider {
    /** The wheel of fortune (screens.MainScreenContent), from composer-passing code. */
    @JvmStatic
    fun SelectorContent(
        viewModel: MainScreen,
        expanded: Boolean,
        firstIndex: Int?,
        secondIndex: Int?,
        requester: Animatable<Float, AnimationVector1D>,
        onSelect: Function2<*, *, *>,
        composer: Q.p_2,
        changed: Int
    ) {
        // onSelect must take two Ints: the cast is unchecked, so a mismatch fails only when
        // MainScreenContent calls it. The changed argument is not used.
        @Suppress("UNCHECKED_CAST")
        val c: @Composable () -> Unit = {
            MainScreenContent(viewModel, expanded, firstIndex, secondIndex, requester, onSelect as (Int, Int) -> Unit)
        }
        (c as (Q.p_2, Int) -> Unit)(composer, 0)
    }
}
