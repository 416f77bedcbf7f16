// Compose UI's Constraints members under their shortened holder name, on a Constraints' packed value.
package W0

import androidx.compose.ui.unit.Constraints

/**
 * Reads size bounds from constraints given as their packed Long. Each method rebuilds Constraints
 * from those bits and returns one field. hasBoundedWidth is false when maxWidth is
 * Constraints.Infinity.
 */
object a_2 {
    /** hasBoundedWidth. */
    @JvmStatic
    fun d(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth

    /** maxHeight. */
    @JvmStatic
    fun g(constraints: Long): Int = Constraints(constraints).maxHeight

    /** maxWidth. */
    @JvmStatic
    fun h(constraints: Long): Int = Constraints(constraints).maxWidth

    /** minWidth. */
    @JvmStatic
    fun j(constraints: Long): Int = Constraints(constraints).minWidth
}
