// Compose runtime's ComposableLambdaImpl, as composableLambdaInstance makes it, under the name the
// composer-style singletons import: a composable lambda kept under its group key.
package composables

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Every ComposableLambda member is delegated to the instance composableLambdaInstance builds from
 * key, tracked and block, so this class adds no behavior of its own.
 */
class ComposableBlock(key: Int, tracked: Boolean, block: Any) : ComposableLambda by composableLambdaInstance(key, tracked, block)
