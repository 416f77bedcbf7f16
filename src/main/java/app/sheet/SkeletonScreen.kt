/*
 * Draws a loading skeleton: Content shows a full-width box holding a gradient placeholder and a
 * banner only while the state is a LoadingState, and otherwise emits nothing. Each method
 * registers a restart object with the scope from composer.u(), and the tag it passes tells which
 * path ran.
 */
package app.sheet

import Q.K0_2
import Q.h0_2
import Q.m0_2

class SkeletonScreen {
    fun Placeholder(changed: Int, composer: Q.p_2) {
        composer.V(-1794150889)
        if ((changed and 1) == 0 && composer.C()) {
            composer.P()
        } else {
            val modifier: c0.q_2 = androidx.compose.foundation.layout.a_2.h(
                androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.b(c0.n_2.a, 1.0f),
                    80f
                ),
                0.0f,
                16f,
                1
            )
            // Four stops: the first is colour n passed through j0.w_2.b with 0.0f, the other three
            // are n unchanged, and they are spread from y 0 to infinity.
            val brushColors = arrayOfNulls<j0.w_2>(4)
            val localColors: K0_2 = N.v_2.a
            val transparent = j0.w_2.b((composer.l(localColors) as N.t_2).n, 0.0f)
            brushColors[0] = j0.w_2(transparent)
            val second = (composer.l(localColors) as N.t_2).n
            brushColors[1] = j0.w_2(second)
            val third = (composer.l(localColors) as N.t_2).n
            brushColors[2] = j0.w_2(third)
            val fourth = (composer.l(localColors) as N.t_2).n
            brushColors[3] = j0.w_2(fourth)
            val colorList = cb.k_2.Q(brushColors)
            val start = sb.a_2.m(0.0f, 0.0f)
            val end = sb.a_2.m(0.0f, Float.POSITIVE_INFINITY)
            // Vertical gradient box used as the skeleton placeholder
            w.o_2.a(
                androidx.compose.foundation.a_2.a(modifier, j0.H_2(colorList, null, start, end, 0)),
                composer,
                0
            )
        }
        val scope: m0_2? = composer.u()
        if (scope != null) {
            scope.d = Y9.ComposableRestart(this, changed, 6)
        }
    }

    fun Banner(state: app.estimate.ui.LoadState, composer: Q.p_2, changed: Int) {
        composer.V(1494877463)
        if ((changed and 1) == 0 && composer.C()) {
            composer.P()
        } else {
            // state is not read here; it only travels into the restart, with tag 2.
            n5.f.f(SkeletonComposables.bannerContent, composer, 6)
        }
        val scope: m0_2? = composer.u()
        if (scope != null) {
            scope.d = SkeletonScreenRestart(this, state, changed, 2)
        }
    }

    fun Content(state: app.estimate.ui.LoadState, composer: Q.p_2, changed: Int) {
        composer.V(-913121146)
        // Value 4 or 2 reflects composer.i(state), and 32 or 16 reflects composer.g(this). With
        // changed 0 and both false, dirty is 18, which matches the mask and may skip; either true
        // gives 20 or 34, neither yields 18, so the body runs.
        val dirty = (if (composer.i(state)) 4 else 2) or changed or (if (composer.g(this)) 32 else 16)
        if ((dirty and 0x13) == 18 && composer.C()) {
            composer.P()
        } else {
            // The skeleton is only shown while loading
            if (state !is app.flow.LoadingState) {
                // Any non-loading state returns here with restart tag 0; the tail of the method
                // registers tag 1. Both pass changed, not dirty.
                val scope: m0_2? = composer.u()
                if (scope != null) {
                    scope.d = SkeletonScreenRestart(this, state, changed, 0)
                }
                return
            }
            val modifier: c0.q_2 = androidx.compose.foundation.layout.c_2.b(c0.n_2.a, 1.0f)
            val measurePolicy: z0.D_2 = w.o_2.e(c0.b_2.e, false)
            val compositeKeyHash = composer.P
            val localMap: h0_2 = composer.n()
            val materialized: c0.q_2 = c0.a_2.c(composer, modifier)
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
            // Both child values have bit 0 cleared by the 0xe and 0x7e masks, so each child's skip
            // test rests on composer.C() alone; dirty 18 passes 2 to Placeholder and 18 to Banner.
            Placeholder((dirty shr 3) and 0xe, composer)
            Banner(state, composer, dirty and 0x7e)
            composer.q(true)
        }
        val scope: m0_2? = composer.u()
        if (scope != null) {
            scope.d = SkeletonScreenRestart(this, state, changed, 1)
        }
    }
}
