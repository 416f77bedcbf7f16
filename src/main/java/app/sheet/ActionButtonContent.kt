/*
 * Emits the content of an action button: an optional icon followed by a single-line text whose
 * color is passed through j0.w_2.b(contentColor, 0.5f) when the button is disabled. The icon
 * modifier and the text modifier use the same -10f value, so the text is shifted only when an icon
 * is drawn.
 */
package app.sheet

import N.w1_2

class ActionButtonContent(
    val icon: o0.b_2?,
    val enabled: Boolean,
    val contentColor: Long,
    val text: String?,
    val iconTint: Long,
) : qb.f {
    override fun d(o: Any?, o1: Any?, o2: Any?): Any? {
        val p = o1 as Q.p_2
        val changed = (o2 as Number).toInt()
        // The body is emitted unless changed masked with 0x11 equals 16 and p.C() is true. For
        // example, changed = 0x10 gives 16 and may skip, while changed = 0x11 gives 17 and always
        // emits.
        if ((changed and 0x11) == 16 && p.C()) {
            p.P()
        } else {
            p.U(-2033443942)
            val base = c0.n_2.a
            val icon = icon
            if (icon != null) {
                N.V_2.a(
                    icon,
                    null,
                    androidx.compose.foundation.layout.c_2.i(
                        androidx.compose.foundation.layout.a_2.g(
                            androidx.compose.foundation.layout.a_2.l(base, 8f, 0.0f, 2),
                            -10f,
                            0f,
                        ),
                        20f,
                    ),
                    iconTint,
                    p,
                    432,
                    0,
                )
            }
            p.q(false)
            val enabled = enabled
            val contentColor = contentColor
            val color = if (!enabled) j0.w_2.b(contentColor, 0.5f) else contentColor
            val weight = P0.w_2.h
            val textModifier = androidx.compose.foundation.layout.a_2.h(
                androidx.compose.foundation.layout.c_2.q(base, 3f),
                if (icon != null) -10f else 0f,
                0.0f,
                2,
            )
            w1_2.b(text, textModifier, color, 0L, weight, 0L, null, 0L, 0, false, 1, 0, null, p, 196608, 3456, 118744)
        }
        return bb.B_2.a
    }
}
