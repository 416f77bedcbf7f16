/*
 * Wraps a trailing slot in a container whose modifier depends on whether onClick is given. With
 * onClick, the full-size modifier is clipped to shape, made clickable and then padded. Without it,
 * tint is applied through androidx.compose.foundation.a_2.b and then padded. Both branches then
 * build the same container and call trailing.d, so shape only affects the clickable branch and
 * tint only affects the other.
 */
package app.sheet

import handlers.ClickHandler

class IconSlotContent(
    val onClick: qb.a_2?,
    val shape: D.d,
    val padding: Float,
    val trailing: Y.a_2,
    val tint: Long,
) : qb.e_2 {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val p = o as Q.p_2
        val changed = (o1 as Number).toInt()
        val contentFlags: Int = 6
        val alignment = c0.b_2.m
        // Content is skipped only when the low two bits of changed equal 2 and p.C() is true. So
        // changed = 2 may skip, and changed = 3 never does.
        if ((changed and 3) == 2 && p.C()) {
            p.P()
        } else {
            val columnScope = w.w_2.a
            val trailing = trailing
            val padding = padding
            val onClick = onClick
            if (onClick != null) {
                p.U(-616497700)
                val clipped = Sc.i_2.m(androidx.compose.foundation.layout.c_2.b, shape)
                p.U(672855649)
                val remembered = p.L()
                val empty = Q.l_2.a
                // m2.j_2.q creates the interaction source only when p.L() returns the Q.l_2.a
                // sentinel; otherwise the value p.L() returned is used.
                val interactionSource = (if (remembered === empty) m2.j_2.q(p) else remembered) as v.i_2
                p.q(false)
                p.U(672860981)
                val clickChanged = p.g(onClick)
                var clickHandler = p.L()
                // A new ClickHandler wrapping onClick is built and stored with p.d0 only when
                // p.g(onClick) is true or nothing was stored yet. Otherwise the handler read from
                // p.L() is reused.
                if (clickChanged || clickHandler === empty) {
                    clickHandler = ClickHandler(10, onClick)
                    p.d0(clickHandler)
                }
                val clickAction = clickHandler as qb.a_2
                p.q(false)
                val modifier = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.a_2.d(clipped, interactionSource, null, false, null, clickAction, 28),
                    padding,
                )
                val policy = w.t_2.a(w.j_2.c, alignment, p, 0)
                val hash = p.P
                val locals = p.n()
                val materialized = c0.a_2.c(p, modifier)
                val constructor = B0.i_2.b
                p.X()
                if (p.O) {
                    p.m(constructor)
                } else {
                    p.g0()
                }
                Q.d.T(p, policy, B0.i_2.e)
                Q.d.T(p, locals, B0.i_2.d)
                val setHash = B0.i_2.f
                // Policy, locals, hash and modifier are written in this order. The hash step runs
                // only when p.O is true or p.L() differs from hash.
                if (p.O || p.L() != hash) {
                    m2.j_2.s(hash, p, hash, setHash)
                }
                Q.d.T(p, materialized, B0.i_2.c)
                trailing.d(columnScope, p, contentFlags)
                p.q(true)
                p.q(false)
            } else {
                p.U(-616011403)
                val modifier = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.b, tint, j0.P_2.a),
                    padding,
                )
                val policy = w.t_2.a(w.j_2.c, alignment, p, 0)
                val hash = p.P
                val locals = p.n()
                val materialized = c0.a_2.c(p, modifier)
                val constructor = B0.i_2.b
                p.X()
                if (p.O) {
                    p.m(constructor)
                } else {
                    p.g0()
                }
                Q.d.T(p, policy, B0.i_2.e)
                Q.d.T(p, locals, B0.i_2.d)
                val setHash = B0.i_2.f
                if (p.O || p.L() != hash) {
                    m2.j_2.s(hash, p, hash, setHash)
                }
                Q.d.T(p, materialized, B0.i_2.c)
                trailing.d(columnScope, p, contentFlags)
                p.q(true)
                p.q(false)
            }
        }
        return bb.B_2.a
    }
}
