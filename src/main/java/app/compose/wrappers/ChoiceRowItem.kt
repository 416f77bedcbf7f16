/*
 * Renders one lazy-row entry: it reads the label at the given index and passes it, with the shared
 * states, selectedIndex, items, options and itemContent, to ChoiceItems.ChoiceItem. The changed
 * value is combined into dirty, which decides whether the entry is built and which bits are passed
 * on.
 */
package app.compose.wrappers

import Q.b0_2
import Q.p_2
import bb.B_2
import c0.q_2
import choiceitems.ChoiceItems
import kotlin.jvm.internal.Lambda

/** Item of the lazy row: shows the option at the given index. */
class ChoiceRowItem(
        @JvmField val labels: List<*>,
        @JvmField val modifier: q_2,
        @JvmField val selectedState: b0_2,
        @JvmField val selectedIndex: Int,
        @JvmField val pendingState: b0_2,
        @JvmField val items: List<*>,
        @JvmField val options: List<*>,
        @JvmField val itemContent: Y.a_2
) : Lambda<Any?>(4), qb.g_2 {

    override fun f(itemScope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val lazyItemScope = itemScope as x.a_2
        val index = (indexArg as Number).toInt()
        val composer = composerArg as p_2
        val changed = (changedArg as Number).toInt()
        // Example: for changed 0, if composer.g returns true dirty becomes 4. If composer.e(index)
        // then returns false, it becomes 20. Since 20 and 0x93 = 16 ≠ 146, the item is built.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.g(lazyItemScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.e(index)) 32 else 16)
        }
        // For changed 128 with both calls returning false, dirty becomes 146 and 146 and 0x93 =
        // 146, so only composer.P() runs when composer.C() is true.
        if ((dirty and 0x93) == 146 && composer.C()) {
            composer.P()
        } else {
            // labels[index] must be a String.
            val label = labels[index] as String
            composer.U(-313551014)
            // The last argument keeps only dirty bits 16, 32 and 64, shifted into 0x380000, and
            // adds 0xc30. Example: dirty 20 gives 20 shl 15 = 0xA0000, masked to 0x80000, so the
            // result is 0x80C30.
            ChoiceItems.ChoiceItem(
                    androidx.compose.foundation.layout.a_2.n(modifier),
                    selectedState,
                    selectedIndex,
                    pendingState,
                    items,
                    options,
                    index,
                    label,
                    itemContent,
                    composer,
                    ((dirty and 0x7e) shl 15) and 0x380000 or 0xc30
            )
            composer.q(false)
        }
        return B_2.a
    }
}
