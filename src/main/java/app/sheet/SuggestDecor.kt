/*
 * Draws one of two pieces chosen by kind. Kind 0 is a padded card whose bordered and shadowed
 * modifier takes its shape from h1_2.a and its colors from N.v_2.a, with SuggestSingletons.content
 * inside. Any other kind draws Drawables.suggestIcon tinted with the o color. ROOT and ICON are
 * shared instances for kinds 0 and 1.
 */
package app.sheet

import N.V_2
import N.f0_2
import N.g1_2
import N.h1_2
import Q.K0_2
import resources.Drawables
import app.theme.ThemeState

class SuggestDecor(val kind: Int) : qb.e_2 {
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            0 -> {
                val p = o as Q.p_2
                if (((o1 as Number).toInt() and 3) == 2 && p.C()) {
                    p.P()
                } else {
                    val padded = androidx.compose.foundation.layout.a_2.k(c0.a_2.d(c0.n_2.a, 2.0f), 24f, 16f)
                    val width = 0f
                    val color: Long
                    // Only a value of exactly true picks the r color; false or null fall through
                    // to p.
                    if (ThemeState.useDarkTheme.value == true) {
                        p.U(-69427506)
                        color = (p.l(N.v_2.a) as N.t_2).r
                        p.q(false)
                    } else {
                        p.U(-69424377)
                        color = (p.l(N.v_2.a) as N.t_2).p
                        p.q(false)
                    }
                    val shapes: K0_2 = h1_2.a
                    val bordered = m9.q_2.j(padded, width, color, (p.l(shapes) as g1_2).e)
                    val colors: K0_2 = N.v_2.a
                    val shadowColor = (p.l(colors) as N.t_2).o
                    // The same shape from h1_2.a is read for bordered, shadowed and the card, so
                    // all three stay matched.
                    val shadowed = e4.b_2.Y(bordered, 5f, (p.l(shapes) as g1_2).e, shadowColor, 20)
                    val cardColors = f0_2.h((p.l(colors) as N.t_2).p, p, 0)
                    f0_2.b(shadowed, (p.l(shapes) as g1_2).e, cardColors, null, SuggestSingletons.content, p, 196608, 24)
                }
                return bb.B_2.a
            }
            else -> {
                val p = o as Q.p_2
                if (((o1 as Number).toInt() and 3) == 2 && p.C()) {
                    p.P()
                } else {
                    V_2.a(
                        ic.m_2.a(Drawables.suggestIcon.value as ic.e_2, p, 0),
                        null,
                        null,
                        (p.l(N.v_2.a) as N.t_2).o,
                        p,
                        48,
                        4,
                    )
                }
                return bb.B_2.a
            }
        }
    }

    companion object {
        @JvmField
        val ROOT = SuggestDecor(0)

        @JvmField
        val ICON = SuggestDecor(1)
    }
}
