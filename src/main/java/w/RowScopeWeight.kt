/*
 * The suppressions let this file reach RowScopeInstance, which is internal to Compose foundation.
 * a returns the given modifier with a filling weight added, which only has effect on a direct
 * child of a Row.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Compose foundation's RowScopeInstance (the shrinker gave it RowScope's shortened name, w.V_2):
// the weight of a child of a Row node that composer-style code builds itself.
package w

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

object RowScopeWeight {
    /** RowScopeInstance.weight(modifier, weight, fill = true). */
    @JvmStatic
    fun a(modifier: Modifier, weight: Float): Modifier = with(RowScopeInstance) { modifier.weight(weight, true) }
}
