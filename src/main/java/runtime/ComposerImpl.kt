/*
 * Adds Composer helpers for closing the latest group and reading the composition locals in scope.
 */
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

/** The composer the decompiled composer-style code receives: Compose's own Composer. */
typealias ComposerImpl = Composer

/** Closes the group opened last: a node (startReusableNode/startNode) or a replaceable group. */
fun Composer.end(isNode: Boolean) {
    // The flag must match what was opened last, or the composer's groups no longer nest.
    if (isNode) endNode() else endReplaceableGroup()
}

/** The composition locals in scope, as Layout hands them to its node. */
fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
