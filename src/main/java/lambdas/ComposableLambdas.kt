/*
 * Forwards key, block and composer unchanged to Y.f.b and returns the ComposableLambda it gives
 * back.
 */
package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** rememberComposableLambda (Y.f.b): the tracked composable lambda kept under [key]. */
object ComposableLambdas {
    fun remember(key: Int, block: Any, composer: Composer): ComposableLambda = Y.f.b(key, block, composer)
}
