/*
 * Keeps one bottom sheet whose visibility lives in the shared BottomSheetStore. Construction
 * starts it hidden and writes this host into the store; show and hide set the store flag and
 * contentState together, and Sheet reads only the store flag. setSheetContent must run before
 * Sheet draws while visible, or reading the lateinit content throws.
 */
package app.sheet

import Q.e0_2
import Q.h0_2
import Q.m0_2
import Q.C
import Q.L
import Q.O
import Q.P
import Q.U
import Q.V
import Q.X
import Q.d
import Q.g0
import Q.i
import Q.m
import Q.n
import Q.q
import Q.u
import Y.d
import Eb.j

class BottomSheetHost {
    lateinit var sampleBottomSheetContent: Y.a_2
    val contentState: Eb.S_2

    init {
        val hidden = false
        contentState = Eb.H_2.b(hidden)
        BottomSheetStore.visible.value = hidden
        BottomSheetStore.host.value = this
    }

    fun setSheetContent(content: Y.a_2, composer: Q.p_2) {
        composer.U(-1811033631)
        sampleBottomSheetContent = content
        composer.q(false)
    }

    fun Sheet(changed: Int, composer: Q.p_2) {
        composer.V(-1265782142)
        // Only the low two bits of the combined value count, and both 4 and 2 leave them at 2, so
        // changed decides: 0 keeps 2 and lets the body be skipped when composer.C() holds, while 1
        // gives 3 and forces the body.
        if ((((if (composer.i(this)) 4 else 2) or changed) and 3) == 2 && composer.C()) {
            composer.P()
        } else {
            // While hidden nothing is emitted; the restart registered here carries tag 0, and the
            // one after the body carries tag 1.
            if (!(BottomSheetStore.visible.value as Boolean)) {
                val scope: m0_2? = composer.u()
                if (scope != null) {
                    scope.d = BottomSheetHostRestart(this, changed, 0)
                }
                return
            }
            val content = sampleBottomSheetContent
            val measurePolicy: w.v_2 = w.t_2.a(w.j_2.c, c0.b_2.m, composer, 0)
            val compositeKeyHash = composer.P
            val localMap: h0_2 = composer.n()
            val materialized: c0.q_2 = c0.a_2.c(composer, c0.n_2.a)
            val nodeFactory: B0.n_2 = B0.i_2.b
            composer.X()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.g0()
            }
            Q.d.T(composer, measurePolicy, B0.i_2.e)
            Q.d.T(composer, localMap, B0.i_2.d)
            val setCompositeKeyHash: B0.h = B0.i_2.f
            if (composer.O || composer.L() != compositeKeyHash) {
                m2.j_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Q.d.T(composer, materialized, B0.i_2.c)
            content.d(layout.ColumnContentScope.INSTANCE, composer, 6)
            composer.q(true)
        }
        val scope: m0_2? = composer.u()
        if (scope != null) {
            scope.d = BottomSheetHostRestart(this, changed, 1)
        }
    }

    fun hide() {
        val visible: e0_2 = BottomSheetStore.visible
        val hidden = false
        visible.value = hidden
        contentState.j(null, hidden)
    }

    fun show() {
        val visible: e0_2 = BottomSheetStore.visible
        val shown = true
        visible.value = shown
        contentState.j(null, shown)
    }
}
