/*
 * A property getter that reads one field from its receiver, with mode choosing both the receiver's
 * type and the field, such as mode 1 for an Entry's label or mode 7 for a Summary's title.
 */
package app.ui.bridge

import models.Detail
import models.Entry
import models.Summary
import runtime.ObservableState

class FieldGetter(
    flags: Int,
    val mode: Int,
    owner: Class<*>?,
    receiver: Any?,
    name: String?,
    signature: String?
) : kotlin.jvm.internal.n_2(receiver, owner, name, signature, flags) {
    override fun get(): Any? {
        return when (mode) {
            0 -> (receiver as UnitType).layoutDirectionValue
            1 -> (receiver as Entry).label
            2 -> (receiver as Entry).value
            3 -> (receiver as Detail).id
            4 -> (receiver as Detail).name
            5 -> (receiver as Detail).description
            6 -> (receiver as Entry).key
            7 -> (receiver as Summary).title
            8 -> (receiver as Summary).subtitle
            9 -> (receiver as Summary).caption
            10 -> (receiver as Detail).status
            else -> (receiver as ObservableState).value
        }
    }
}
