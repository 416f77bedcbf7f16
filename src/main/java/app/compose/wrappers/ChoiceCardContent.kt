/*
 * Draws the inside of one option, in a form chosen by kind, which each constructor fixes. Kind 0
 * builds a padded column holding a row, with an optional icon and the label, followed by a
 * full-width line under it. Kind 1 draws an optional icon and a label next to it. Both pick colors
 * by comparing selectedState.j() with index, and in kind 1 a non-null pressedIndex takes over that
 * comparison. items holds the icon entries looked up by index; when items is empty only the text,
 * and in kind 0 the line, are drawn.
 */
package app.compose.wrappers

import B0.i_2
import N.B
import N.V_2
import N.a
import N.b
import N.j
import N.k
import N.p
import P0.h
import N.f0_2
import N.t_2
import N.v_2
import N.w1_2
import N.x1_2
import N.y1_2
import Q.*
import Q.b0_2
import Q.p_2
import androidx.compose.foundation.layout.c_2
import bb.B_2
import c0.q_2
import ic.m_2
import w.T_2
import w.j_2
import w.w_2

/**
 * Content of one option: inside a card (kind 0) with icon, label and an underline that marks
 * the selected option, or inside an outlined button (kind 1).
 */
class ChoiceCardContent private constructor(
        @JvmField val kind: Int,
        @JvmField val extra: Any?,
        @JvmField val selectedState: b0_2,
        @JvmField val index: Int,
        @JvmField val items: List<*>,
        @JvmField val label: String
) : qb.f {

    /**
     * Builds kind 0. The modifier goes into extra and is later passed through
     * androidx.compose.foundation.layout.a_2.l with spacing 8f.
     */
    constructor(modifier: q_2, selectedState: b0_2, index: Int, items: List<*>, label: String) :
            this(0, modifier, selectedState, index, items, label)

    /**
     * Builds kind 1. pressedIndex goes into extra, and null means selectedState alone decides the
     * colors.
     */
    constructor(items: List<*>, index: Int, pressedIndex: Int?, label: String, selectedState: b0_2) :
            this(1, pressedIndex, selectedState, index, items, label)

    /**
     * Casts the arguments as ChoiceCard does: scope is w_2 in kind 0 and w.V_2 in kind 1. Each
     * branch returns B_2.a.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        return when (kind) {
            0 -> {
                scope as w_2
                val composer = composerArg as p_2
                val changed = (changedArg as Number).toInt()
                // This is the same changed test as in ChoiceCard. For changed 16, 16 and 0x11 =
                // 16, so if composer.C() is also true only composer.P() runs.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val modifier = extra as q_2
                    val spacing = 8f
                    val padded = androidx.compose.foundation.layout.a_2.l(modifier, spacing, 0.0f, 2)
                    val columnPolicy = w.t_2.a(j_2.c, c0.b_2.n, composer, 48)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = c0.a_2.c(composer, padded)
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
                    // icon and label side by side
                    val rowPolicy = T_2.a(j_2.a, c0.b_2.k, composer, 48)
                    val rowHash = composer.P
                    val rowLocals = composer.n()
                    val base = c0.n_2.a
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
                    // Leading gap of spacing (8f) in front of the icon and label.
                    w.c_2.b(composer, c_2.i(base, spacing))
                    composer.U(547950907)
                    val empty = items.isEmpty()
                    val state = selectedState
                    val position = index
                    // Whenever items is non-empty, index must lie within it and items[index] must
                    // be an ic.e_2, or the lookup or the cast throws. With empty items both the
                    // icon and its 4f gap are left out.
                    if (!empty) {
                        val painter = m_2.a(items[position] as ic.e_2, composer, 0)
                        val tint: Long
                        // The selected option (state.j() == index) uses the scheme's b color and
                        // any other uses k. The label color follows the same rule.
                        if (state.j() == position) {
                            composer.U(547958802)
                            tint = (composer.l(v_2.a) as t_2).b
                        } else {
                            composer.U(547960115)
                            tint = (composer.l(v_2.a) as t_2).k
                        }
                        composer.q(false)
                        V_2.a(painter, null, c_2.i(base, 20f), tint, composer, 432, 0)
                        w.c_2.b(composer, c_2.i(base, 4f))
                    }
                    composer.q(false)
                    val textColor: Long
                    if (state.j() == position) {
                        composer.U(547970066)
                        textColor = (composer.l(v_2.a) as t_2).b
                    } else {
                        composer.U(547971379)
                        textColor = (composer.l(v_2.a) as t_2).k
                    }
                    composer.q(false)
                    val textStyle = (composer.l(y1_2.a) as x1_2).j
                    val textAlign = V0.i_2(3)
                    w1_2.b(label, null, textColor, 0L, null, 0L, textAlign, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65018)
                    // Trailing gap of spacing after the label, which mirrors the leading one.
                    w.c_2.b(composer, c_2.i(base, spacing))
                    composer.q(true)
                    w.c_2.b(composer, c_2.i(base, 4f))
                    // the underline is thicker for the selected option
                    val lineModifier = c_2.d(c_2.b(base, 1.0f), if (state.j() == position) 3f else 1f)
                    val lineColor: Long
                    if (state.j() == position) {
                        composer.U(1453630929)
                        lineColor = (composer.l(v_2.a) as t_2).a
                    } else {
                        composer.U(1453632184)
                        lineColor = (composer.l(v_2.a) as t_2).B
                    }
                    composer.q(false)
                    f0_2.c(0.0f, 0, 2, lineColor, composer, lineModifier)
                    composer.q(true)
                }
                B_2.a
            }
            else -> {
                scope as w.V_2
                val composer = composerArg as p_2
                val changed = (changedArg as Number).toInt()
                // extra holds the pressed index as Int?, set only by the kind-1 constructor.
                val pressedIndex = extra as Int?
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    composer.U(-2018252584)
                    val empty = items.isEmpty()
                    val base = c0.n_2.a
                    val state = selectedState
                    val position = index
                    if (!empty) {
                        val painter = m_2.a(items[position] as ic.e_2, composer, 0)
                        val tint: Long
                        // Color rule for the icon: a non-null pressedIndex alone decides, giving p
                        // when it equals index and a otherwise, and selectedState is then ignored.
                        // Example: with pressedIndex 2, index 2 and selected 0, the icon gets p.
                        // With pressedIndex null and selected 2, it also gets p.
                        if (pressedIndex != null) {
                            composer.U(-2018244121)
                            if (pressedIndex == position) {
                                composer.U(-2018242390)
                                tint = (composer.l(v_2.a) as t_2).p
                                composer.q(false)
                            } else {
                                composer.U(-2018240246)
                                tint = (composer.l(v_2.a) as t_2).a
                                composer.q(false)
                            }
                            composer.q(false)
                        } else if (state.j() == position) {
                            composer.U(-2018237334)
                            tint = (composer.l(v_2.a) as t_2).p
                            composer.q(false)
                        } else {
                            composer.U(-2018235318)
                            tint = (composer.l(v_2.a) as t_2).a
                            composer.q(false)
                        }
                        V_2.a(painter, null, c_2.i(base, 20f), tint, composer, 432, 0)
                        // The 8f gap after the icon is added only when an icon is drawn.
                        w.c_2.b(composer, c_2.i(base, 8f))
                    }
                    composer.q(false)
                    val textColor: Long
                    // The text color uses the same pressedIndex-then-selectedState rule as the
                    // icon tint.
                    if (pressedIndex != null) {
                        composer.U(-2018225725)
                        if (pressedIndex == position) {
                            composer.U(-2018223990)
                            textColor = (composer.l(v_2.a) as t_2).p
                            composer.q(false)
                        } else {
                            composer.U(-2018221974)
                            textColor = (composer.l(v_2.a) as t_2).a
                            composer.q(false)
                        }
                        composer.q(false)
                    } else if (state.j() == position) {
                        composer.U(-2018219190)
                        textColor = (composer.l(v_2.a) as t_2).p
                        composer.q(false)
                    } else {
                        composer.U(-2018217302)
                        textColor = (composer.l(v_2.a) as t_2).a
                        composer.q(false)
                    }
                    val fontWeight = P0.w_2.h
                    val textModifier = c_2.q(base, 3f)
                    // The label is drawn with font weight P0.w_2.h and modifier c_2.q(base, 3f).
                    w1_2.b(label, textModifier, textColor, 0L, fontWeight, 0L, null, 0L, 0, false, 1, 0, null, composer, 196656, 3456, 118744)
                }
                B_2.a
            }
        }
    }
}
