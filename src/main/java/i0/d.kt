// Compose geometry's Rect under its shortened name, its edges lettered in declaration order.
package i0

import androidx.compose.ui.geometry.Rect

/**
 * The letters are getters that read the Rect's edges directly; nothing is computed or cached.
 */
typealias d = Rect

/** left. */
val d.a: Float get() = left

/** top. */
val d.b: Float get() = top

/** right. */
val d.c: Float get() = right

/** bottom. */
val d.d: Float get() = bottom
