/*
 * Builds one of two 56f-sized controls, chosen by kind, and both take their click callback from a
 * ComposeContentLambda on the same owner. Kind 0 passes the callback and a 56f modifier to
 * androidx.compose.foundation.a_2.e and emits its child through N.V_2.a. Any other kind passes the
 * callback, a 56f-by-56f modifier and a ButtonContentLambda wrapped by Y.f.b to N.f0_2.g. Both
 * branches return bb.B_2.a.
 */
package app.callbacks

import Q.W_2
import Q.p_2
import app.buttons.ButtonContentLambda

internal class ScreenContentLambda(

    private val owner: W_2, private val kind: Int

) : qb.e_2 {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as p_2
        val changed = (changedArg as Number).toInt()
        when (kind) {
            0 -> {
                // Content is built unless the low two bits of changed equal 2 and composer.C() is
                // true; in that case only composer.P() runs. For example, changed = 6 gives 6 and
                // 3 = 2, so composer.C() decides, while changed = 1 always builds.
                if ((changed and 3) != 2 || !composer.C()) {
                    val size = 56f
                    val modifier = androidx.compose.foundation.layout.c_2.i(c0.n_2.a, size)
                    composer.U(-164184343)
                    var callback = composer.L()
                    // The callback is created only when the stored value equals Q.l_2.a, so a
                    // later owner is not picked up once a callback is stored.
                    if (callback == Q.l_2.a) {
                        callback = ComposeContentLambda(owner, 1)
                        composer.d0 (callback)
                    }

                    val ref = callback as qb.a_2
                    composer.q(false)
                    val clickable = androidx.compose.foundation.a_2.e(
                        7, modifier, null, ref, false
                    )

                    val alignment = c0.b_2.e
                    val modifier2 =
                        w.o_2.e(alignment, false)

                    val density = composer.P
                    val compositionLocalMap = composer.n()

                    val modifier3 = c0.a_2.c(composer, clickable)

                    composer.X()
                    if (composer.O) {
                        composer.m(B0.i_2.b)
                    } else {
                        composer.g0()
                    }
                    Q.d.T(composer, modifier2, B0.i_2.e)
                    Q.d.T(composer, compositionLocalMap, B0.i_2.d)
                    // density is written again only when composer.O is true or the stored value
                    // differs from it.
                    if (composer.O || composer.L() != density) {
                        m2.j_2.s(density, composer, density, B0.i_2.f)
                    }
                    Q.d.T(composer, modifier3, B0.i_2.c)

                    N.V_2.a(
                        ic.m_2.a(ec.f.U.value as ic.e_2, composer, 0), null, null,
                        (composer.l(N.v_2.a) as N.t_2).a, composer, 48, 4
                    )

                    composer.q(true)
                } else {
                    composer.P()
                }
                return bb.B_2.a
            }

            else -> {
                if ((changed and 3) != 2 || !composer.C()) {
                    composer.U(-205423286)
                    val componentCorIcon = composer.g(owner)
                    var menu = composer.L()
                    // Unlike kind 0, a new ComposeContentLambda(owner, 2) is also stored whenever
                    // composer.g(owner) returns true.
                    if (componentCorIcon || menu == Q.l_2.a) {
                        menu = ComposeContentLambda(owner, 2)
                        composer.d0 (menu)
                    }
                    val callback = menu as qb.a_2
                    composer.q(false)
                    val size = 56f
                    val modifier = c0.n_2.a
                    val modifier2 = androidx.compose.foundation.layout.c_2.j(modifier, size, size)
                    val composableLambda =
                        Y.f.b(-1480278989, ButtonContentLambda(owner, 0), composer)
                    N.f0_2.g(
                        callback,
                        modifier2,
                        false,
                        null,
                        null,
                        null,
                        null,
                        composableLambda,
                        composer,
                        805306416,
                        508
                    )
                } else {
                    composer.P()
                }
                return bb.B_2.a
            }
        }
    }


}
