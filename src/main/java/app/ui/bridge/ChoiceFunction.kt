/*
 * A two-argument function whose mode picks its job. Mode 0 passes a focus direction and bounds to
 * UnitType.onRequestFocus for the receiver. Any other mode decides whether the element at an index
 * counts as coerced, records that on the receiver marker and returns it.
 */
package app.ui.bridge

import descriptors.TypeDescriptor
import focus.Direction
import geometry.Bounds
import json.ElementMarker

class ChoiceFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val mode: Int
) : kotlin.jvm.internal.i_2(arity, flags, owner, receiver, name, signature), (Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val direction = p0 as Direction
                val bounds = p1 as Bounds
                UnitType.onRequestFocus(receiver as UnitType, direction, bounds)
            }
            else -> {
                val descriptor = p0 as TypeDescriptor
                val index = (p1 as Number).toInt()
                val marker = receiver as ElementMarker
                // A required element whose type is nullable counts as coerced.
                val z = !descriptor.isOptionalAt(index) && descriptor.descriptorAt(index).isNullable()
                marker.coerced = z
                z
            }
        }
    }
}
