/*
 * Builds the lazy row's content, with one entry per element of items, each drawn by a
 * ChoiceRowItem that carries all of this object's state.
 */
package app.compose.wrappers

import Q.b0_2
import bb.B_2
import c0.q_2
import lambdas.IndexedListFunction

/** Fills a lazy row with one item per entry of [items]. */
class ChoiceRowContent(
        @JvmField val selectedIndex: Int,
        @JvmField val selectedState: b0_2,
        @JvmField val pendingState: b0_2,
        @JvmField val itemContent: Y.a_2,
        @JvmField val modifier: q_2,
        @JvmField val items: List<*>,
        @JvmField val options: List<*>
) : qb.c_2 {

    override fun invoke(scope: Any?): Any? {
        val lazyScope = scope as x.d
        val labels = items
        val size = labels.size
        val contentType = IndexedListFunction(1, labels)
        // The labels list is passed twice, as both labels and items. Each entry therefore looks up
        // its label in the same list that ChoiceItem receives.
        val rowItem = ChoiceRowItem(labels, modifier, selectedState, selectedIndex, pendingState, labels, options, itemContent)
        // The entry count is items.size, and both the IndexedListFunction and the wrapped
        // ChoiceRowItem are built over those same labels.
        lazyScope.q(size, null, contentType, Y.a_2(-1091073711, true, rowItem))
        return B_2.a
    }
}
