/*
 * Wraps block in a ComposableLambda stored in the composer's slots under key, with tracking on, so
 * later compositions reuse it and refresh its block.
 */
package lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

object ComposableLambdas {
    /** composableLambda(composer, key, tracked = true, block): the block as a remembered, restartable composable lambda. */
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambda(composer, key, true, block)
}
