/*
 * Renders one of two card bodies, chosen by kind, which each public constructor fixes. Kind 0 lays
 * out a row of option labels. More than three labels go through a lazy row: a cached
 * ChoiceRowContent fills it, and it creates a ChoiceRowItem per entry. Up to three labels are
 * placed directly, each handed to ChoiceItems.ChoiceItem with the same valueState, otherState,
 * selectedIndex, items, options and itemContent. Kind 1 shows a selectable option with title and
 * subtitle. It derives the selection from selectedValue or valueState, sends clicks to a cached
 * OptionClickAction, and adds itemContent when selectedIndex is listed in items.
 */
package app.compose.wrappers

import B0.i_2
import N.U0_2
import N.W0_2
import N.t_2
import N.v_2
import N.w1_2
import N.x1_2
import N.y1_2
import Q.W_2
import Q.b0_2
import Q.l_2
import Q.p_2
import actions.OptionClickAction
import androidx.compose.foundation.layout.c_2
import bb.B_2
import c0.q_2
import choiceitems.ChoiceItems
import w.T_2
import w.j_2
import w.w_2

/**
 * Card content for a group of options (kind 0), or for a single selectable option with a
 * title, an optional subtitle and the extra content shown for the selected index (kind 1).
 */
class ChoiceCard private constructor(
        @JvmField val kind: Int,
        @JvmField val items: List<*>,
        @JvmField val payload: Any?,
        @JvmField val selectedIndex: Int,
        @JvmField val extra: Any?,
        @JvmField val itemContent: Y.a_2,
        @JvmField val valueState: W_2,
        @JvmField val otherState: W_2
) : qb.f {

    /**
     * Builds kind 0. The modifier is stored as payload and options as extra, and d later casts
     * them back to q_2 and List. Here items must hold String labels, because each one is cast to
     * String when shown.
     */
    constructor(
            selectedIndex: Int,
            valueState: b0_2,
            otherState: b0_2,
            itemContent: Y.a_2,
            modifier: q_2,
            items: List<*>,
            options: List<*>
    ) : this(0, items, modifier, selectedIndex, options, itemContent, valueState, otherState)

    /**
     * Builds kind 1. The option is stored as payload and selectedValue as extra. Here items must
     * hold numbers, because d compares each element, read as a Number, with selectedIndex.
     */
    constructor(
            selectedValue: String?,
            option: bb.k_2,
            items: List<*>,
            itemContent: Y.a_2,
            selectedIndex: Int,
            valueState: W_2,
            otherState: W_2
    ) : this(1, items, option, selectedIndex, selectedValue, itemContent, valueState, otherState)

    /**
     * Dispatches on kind, and both branches return B_2.a. The untyped arguments are cast: scope to
     * w_2, composerArg to p_2 and changedArg to Number, so an argument of any other type throws
     * ClassCastException.
     */
    override fun d(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val done = B_2.a
        val emptySlot = l_2.a
        return when (kind) {
            0 -> {
                scope as w_2
                val composer = composerArg as p_2
                val changed = (changedArg as Number).toInt()
                val modifier = payload as q_2
                // Worked values: changed 16 gives 16 and 0x11 = 16, so if composer.C() is also
                // true only composer.P() runs. With changed 17 the result is 17, and with changed
                // 0 it is 0, so the content is built.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val size = items.size
                    val shape = j0.P_2.a
                    val content = itemContent
                    // Example: four labels take the lazy-row branch, while three, two, one or zero
                    // labels take the plain row.
                    if (size > 3) {
                        // more than three options scroll in a lazy row
                        composer.U(-1522059248)
                        val background = androidx.compose.foundation.a_2.b(c_2.b(modifier, 1.0f), (composer.l(v_2.a) as t_2).n, shape)
                        val arrangement = j_2.e
                        composer.U(-603280615)
                        val itemsChanged = composer.i(items)
                        val inputsChanged = composer.g(modifier) or itemsChanged
                        // invalid is true when any of the calls on modifier, items, selectedIndex,
                        // options or content returns true.
                        val invalid = composer.e(selectedIndex) or inputsChanged or composer.i(extra as List<*>) or composer.g(content)
                        val selected = valueState as b0_2
                        val other = otherState as b0_2
                        val options = extra as List<*>
                        var rowContent = composer.L()
                        // A new ChoiceRowContent is created only when invalid is true or the
                        // stored value is identical to emptySlot. Otherwise the object returned by
                        // composer.L() is reused as it stands.
                        if (invalid || rowContent === emptySlot) {
                            val created = ChoiceRowContent(selectedIndex, selected, other, content, modifier, items, options)
                            // The new object is passed to composer.d0 and also used right away, so
                            // this pass and any later pass that reads it back see the same
                            // instance.
                            composer.d0(created)
                            rowContent = created
                        }
                        val rowContentFunction = rowContent as qb.c_2
                        composer.q(false)
                        // The cached row content goes to n5.f.d together with the full-width
                        // background from modifier, shape and the scheme's n color.
                        n5.f.d(background, null, null, arrangement, null, null, false, rowContentFunction, composer, 24576, 238)
                        composer.q(false)
                    } else {
                        // up to three options share the width of a plain row
                        composer.U(-1521331709)
                        val background = androidx.compose.foundation.a_2.b(c_2.b(modifier, 1.0f), (composer.l(v_2.a) as t_2).n, shape)
                        val arrangement = j_2.e
                        val selected = valueState as b0_2
                        val other = otherState as b0_2
                        val options = extra as List<*>
                        val rowPolicy = T_2.a(arrangement, c0.b_2.j, composer, 6)
                        val rowHash = composer.P
                        val rowLocals = composer.n()
                        val rowModifier = c0.a_2.c(composer, background)
                        val createNode = i_2.b
                        composer.X()
                        if (composer.O) {
                            composer.m(createNode)
                        } else {
                            composer.g0()
                        }
                        Q.d.T(composer, rowPolicy, i_2.e)
                        Q.d.T(composer, rowLocals, i_2.d)
                        val setHash = i_2.f
                        // m2.j_2.s runs only when composer.O is true or the stored value differs
                        // from rowHash, so an unchanged hash is not written again.
                        if (composer.O || composer.L() != rowHash) {
                            m2.j_2.s(rowHash, composer, rowHash, setHash)
                        }
                        Q.d.T(composer, rowModifier, i_2.c)
                        composer.U(1870132259)
                        // Each label gets w.V_2.a(modifier, 1.0f) and its position in items.
                        // ChoiceItem therefore receives the same index here as ChoiceRowItem
                        // passes in the lazy branch.
                        items.forEachIndexed { position, label ->
                            val labelText = label as String
                            val itemModifier = w.V_2.a(modifier, 1.0f)
                            ChoiceItems.ChoiceItem(itemModifier, selected, selectedIndex, other, items, options, position, labelText, content, composer, 3120)
                        }
                        Q0.r_2.q(composer, false, true, false)
                    }
                }
                done
            }
            else -> {
                scope as w_2
                val composer = composerArg as p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // In kind 1, extra holds selectedValue, which may be null, and payload holds
                    // the option.
                    val selectedValue = extra as String?
                    val option = payload as bb.k_2
                    val vertical = j_2.c
                    val start = c0.b_2.m
                    // Three nested nodes follow, each with the same createNode and setter
                    // sequence: an outer column, a row inside it built from j_2.a and c0.b_2.k,
                    // and an inner column inside the row for the texts.
                    val columnPolicy = w.t_2.a(vertical, start, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val base = c0.n_2.a
                    val columnModifier = c0.a_2.c(composer, base)
                    val createNode = i_2.b
                    composer.X()
                    if (composer.O) {
                        composer.m(createNode)
                    } else {
                        composer.g0()
                    }
                    val setPolicy = i_2.e
                    Q.d.T(composer, columnPolicy, setPolicy)
                    val setLocals = i_2.d
                    Q.d.T(composer, columnLocals, setLocals)
                    val setHash = i_2.f
                    if (composer.O || composer.L() != columnHash) {
                        m2.j_2.s(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = i_2.c
                    Q.d.T(composer, columnModifier, setModifier)
                    val rowPolicy = T_2.a(j_2.a, c0.b_2.k, composer, 48)
                    val rowHash = composer.P
                    val rowLocals = composer.n()
                    val rowModifier = c0.a_2.c(composer, base)
                    composer.X()
                    if (composer.O) {
                        composer.m(createNode)
                    } else {
                        composer.g0()
                    }
                    Q.d.T(composer, rowPolicy, setPolicy)
                    Q.d.T(composer, rowLocals, setLocals)
                    if (composer.O || composer.L() != rowHash) {
                        m2.j_2.s(rowHash, composer, rowHash, setHash)
                    }
                    Q.d.T(composer, rowModifier, setModifier)
                    // without an explicit value the state decides which option is selected
                    val isSelected = if (selectedValue != null) {
                        // Example: with selectedValue "x" and option.a "x" the result is true
                        // whatever valueState holds. With selectedValue null, valueState.value is
                        // compared with option.a, the same value that is later shown as the title.
                        selectedValue == option.a
                    } else {
                        (valueState.value as String?) == option.a
                    }
                    composer.U(1109996823)
                    val optionChanged = composer.g(option)
                    var onClick = composer.L()
                    // Only option is checked here. valueState and otherState are captured when the
                    // action is created, and the stored action is reused until option changes or
                    // nothing is stored.
                    if (optionChanged || onClick === emptySlot) {
                        onClick = OptionClickAction(option, valueState, otherState, 1)
                        composer.d0(onClick)
                    }
                    val onClickFunction = onClick as qb.a_2
                    composer.q(false)
                    val schemeKey = v_2.a
                    // selectedColor comes from the scheme's c field, while unspecified is the
                    // single j0.w_2.g value used for the other three tints.
                    val selectedColor = (composer.l(schemeKey) as t_2).c
                    val unspecified = j0.w_2.g
                    val scheme = composer.l(schemeKey) as t_2
                    var defaults = scheme.Q
                    // default radio button colors are created once and cached on the color scheme
                    if (defaults == null) {
                        P.q_2.a
                        val selectedDefault = v_2.c(scheme, 26)
                        val unselectedDefault = v_2.c(scheme, 19)
                        val disabledBase = v_2.c(scheme, 18)
                        // Both disabled defaults come from v_2.c(scheme, 18) passed through
                        // j0.w_2.b with 0.38f, so the two are equal.
                        val disabledSelected = j0.w_2.b(disabledBase, 0.38f)
                        val disabledUnselected = j0.w_2.b(v_2.c(scheme, 18), 0.38f)
                        defaults = U0_2(selectedDefault, unselectedDefault, disabledSelected, disabledUnselected)
                        // Once stored on scheme.Q, later passes with the same scheme object skip
                        // this block.
                        scheme.Q = defaults
                    }
                    // A value of 16L falls back to the cached default. Example: selectedColor 16L
                    // gives defaults.a, and any other value is used as it is. The next three lines
                    // test one value, unspecified, so they either all use it or all take defaults
                    // b, c and d.
                    val selectedTint = if (selectedColor != 16L) selectedColor else defaults.a
                    val unselectedTint = if (unspecified != 16L) unspecified else defaults.b
                    val disabledSelectedTint = if (unspecified != 16L) unspecified else defaults.c
                    val disabledUnselectedTint = if (unspecified == 16L) defaults.d else unspecified
                    val colors = U0_2(selectedTint, unselectedTint, disabledSelectedTint, disabledUnselectedTint)
                    W0_2.a(isSelected, onClickFunction, null, true, colors, composer, 3072, 36)
                    val textPolicy = w.t_2.a(vertical, start, composer, 0)
                    val textHash = composer.P
                    val textLocals = composer.n()
                    val textModifier = c0.a_2.c(composer, base)
                    composer.X()
                    if (composer.O) {
                        composer.m(createNode)
                    } else {
                        composer.g0()
                    }
                    Q.d.T(composer, textPolicy, setPolicy)
                    Q.d.T(composer, textLocals, setLocals)
                    if (composer.O || composer.L() != textHash) {
                        m2.j_2.s(textHash, composer, textHash, setHash)
                    }
                    Q.d.T(composer, textModifier, setModifier)
                    val title = option.a
                    val subtitle = option.b
                    // The title, option.a, is always shown and must be a String.
                    w1_2.b(title as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    composer.U(255583859)
                    // The subtitle, option.b, appears only when its length is above zero. It uses
                    // the scheme's k color and the n style read from y1_2.a.
                    if ((subtitle as CharSequence).length > 0) {
                        w1_2.b(subtitle as String, null, (composer.l(schemeKey) as t_2).k, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                (composer.l(y1_2.a) as x1_2).n, composer, 0, 0, 65530)
                    }
                    composer.q(false)
                    composer.q(true)
                    composer.U(1110029410)
                    // Example: with items [0, 2] and selectedIndex 2, a spacer, itemContent.d(2,
                    // …) and a second spacer are added. With selectedIndex 1 none of them appears.
                    if (items.any { (it as Number).toInt() == selectedIndex }) {
                        w.c_2.b(composer, w.V_2.a(base, 1.0f))
                        // itemContent receives selectedIndex, not the option.
                        itemContent.d(selectedIndex, composer, 0)
                        w.c_2.b(composer, c_2.i(base, 1f))
                    }
                    Q0.r_2.q(composer, false, true, true)
                }
                done
            }
        }
    }
}
