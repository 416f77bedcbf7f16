// Compose resources' StringResourcesKt (and other helpers the shrinker put in the same holder) under
// their shortened holder name.
package A3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * Reads a string resource for a caller that holds only a Composer. f0 wraps stringResource in a
 * composable lambda and invokes it with that composer and changed flags 0, then returns the
 * resolved text.
 */
object b_2 {
    /** stringResource(resource). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f0(resource: StringResource, composer: Composer): String {
        val c: @Composable () -> String = { stringResource(resource) }
        return (c as (Composer, Int) -> String)(composer, 0)
    }
}
