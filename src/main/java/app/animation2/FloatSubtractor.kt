/*
 * Keeps a shared running float: each invoke subtracts the delta from it and passes the new total
 * onward.
 */
package app.animation2

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class FloatSubtractor(
    private val value: Ref.FloatRef,
    private val callback: (Float) -> Unit
) : Lambda<Unit>(1), (Float) -> Unit {
    override fun invoke(delta: Float) {
        value.element -= delta
        callback.invoke(value.element)
    }
}
