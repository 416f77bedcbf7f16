/*
 * Supplies two dialog bodies from one class, chosen by mode. Mode 0 builds a full-size clickable
 * outer container holding an inner container and a card shaped by owner.style. Mode 1 delegates to
 * owner.showContent when content is non-null, and to owner.showDefaultContent otherwise.
 * SuggestDialog.showIfVisible creates the mode 1 body, and showContent creates the mode 0 one, so
 * with content present the dialog passes through mode 1 before reaching mode 0.
 */
package app.sheet

import N.f0_2
import N.p
import Q.*
import androidx.compose.ui.Modifier
import blocks.ContentBlock
import callbacks.DialogCallback

class SuggestBody private constructor(
    val mode: Int,
    val content: qb.g_2?,
    val owner: SuggestDialog,
) : qb.e_2 {

    /**
     * Argument order alone picks the mode: content first gives 1, and owner first, in the next
     * constructor, gives 0.
     */
    constructor(content: qb.g_2?, owner: SuggestDialog) : this(1, content, owner)

    constructor(owner: SuggestDialog, content: qb.g_2?) : this(0, content, owner)

    override fun invoke(o: Any?, o1: Any?): Any? {
        // Any mode other than 0 takes the else branch; the public constructors only produce 0 and
        // 1.
        when (mode) {
            0 -> {
                val p = o as Q.p_2
                if (((o1 as Number).toInt() and 3) == 2 && p.C()) {
                    p.P()
                } else {
                    val fill: Modifier = androidx.compose.foundation.layout.c_2.b
                    p.U(168362196)
                    val remembered = p.L()
                    val empty = Q.l_2.a
                    val interactionSource = (if (remembered === empty) m2.j_2.q(p) else remembered) as v.i_2
                    p.q(false)
                    p.U(168365670)
                    val owner = owner
                    val ownerChanged = p.i(owner)
                    var onClick = p.L()
                    // DialogCallback(owner, 5) is rebuilt and stored only when p.i(owner) is true
                    // or no value was stored yet, so a different owner gets a fresh click action.
                    if (ownerChanged || onClick === empty) {
                        onClick = DialogCallback(owner, 5)
                        p.d0(onClick)
                    }
                    val clickAction = onClick as qb.a_2
                    p.q(false)
                    val clickable = androidx.compose.foundation.a_2.d(fill, interactionSource, null, false, null, clickAction, 28)
                    val outerPolicy = w.t_2.a(w.j_2.c, c0.b_2.m, p, 0)
                    val outerHash = p.P
                    val outerLocals = p.n()
                    val outerModifier = c0.a_2.c(p, clickable)
                    val constructor = B0.i_2.b
                    p.X()
                    if (p.O) {
                        p.m(constructor)
                    } else {
                        p.g0()
                    }
                    val setPolicy = B0.i_2.e
                    Q.d.T(p, outerPolicy, setPolicy)
                    val setLocals = B0.i_2.d
                    Q.d.T(p, outerLocals, setLocals)
                    val setHash = B0.i_2.f
                    if (p.O || p.L() != outerHash) {
                        m2.j_2.s(outerHash, p, outerHash, setHash)
                    }
                    val setModifier = B0.i_2.c
                    Q.d.T(p, outerModifier, setModifier)
                    // The inner container is opened before the outer one is closed. The two
                    // p.q(true) calls after the card therefore close the inner container and then
                    // the outer one.
                    val innerPolicy = w.t_2.a(w.j_2.e, c0.b_2.n, p, 54)
                    val innerHash = p.P
                    val innerLocals = p.n()
                    val innerModifier = c0.a_2.c(p, fill)
                    p.X()
                    if (p.O) {
                        p.m(constructor)
                    } else {
                        p.g0()
                    }
                    Q.d.T(p, innerPolicy, setPolicy)
                    Q.d.T(p, innerLocals, setLocals)
                    if (p.O || p.L() != innerHash) {
                        m2.j_2.s(innerHash, p, innerHash, setHash)
                    }
                    Q.d.T(p, innerModifier, setModifier)
                    f0_2.b(
                        null,
                        D.e_2.d(if (owner.style == 0) 0f else 4f),
                        f0_2.h((p.l(N.v_2.a) as N.t_2).p, p, 0),
                        null,
                        Y.f.b(1609808221, ContentBlock(content, 14, owner), p),
                        p,
                        196608,
                        25,
                    )
                    p.q(true)
                    p.q(true)
                }
                return bb.B_2.a
            }
            else -> {
                val p = o as Q.p_2
                if (((o1 as Number).toInt() and 3) == 2 && p.C()) {
                    p.P()
                } else {
                    val owner = owner
                    val content = content
                    // Each branch opens its own p.U key and closes it with p.q(false) before
                    // leaving.
                    if (content != null) {
                        p.U(1739508708)
                        owner.showContent(content, p, 0)
                        p.q(false)
                    } else {
                        p.U(1739563051)
                        owner.showDefaultContent(0, p)
                        p.q(false)
                    }
                }
                return bb.B_2.a
            }
        }
    }
}
