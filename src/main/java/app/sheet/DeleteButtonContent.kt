/*
 * Draws the delete button's content: a 16-unit delete icon, then a 10-unit gap and a text only
 * when the item is being edited or has a package number. The icon path is built on the first call
 * and kept in j3.a_2.g, so later calls and other instances reuse it.
 */
package app.sheet

import N.w1_2
import N.x1_2
import N.y1_2

import Q.I0_2
import Q.K0_2

import j0.X_2

import w.V_2

class DeleteButtonContent(
    val edited: Boolean,
    val deletingPackageNumber: String?
) : (V_2, Q.p_2, Int) -> Unit {

    override fun invoke(scope: V_2, composer: Q.p_2, changed: Int) {
        // The check reads bits 0 and 4 only: changed 16 gives 16 and may skip when composer.C()
        // holds, while 17 gives 17 and always draws.
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            var deleteIcon: p0.f? = j3.a_2.g
            // Builds the rounded delete icon once and caches it
            if (deleteIcon == null) {
                val builder = p0.e_2("Rounded.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val defaultFillType = p0.H_2.a
                val fill = X_2(j0.w_2.b)
                // The path has two sections, each begun by path.g with a start point, (6, 19) and
                // then (18, 4), and ended by path.a().
                val path = I0_2(1)
                path.g(6.0f, 19.0f)
                path.b(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.d(8.0f)
                path.b(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                val verticalLine = p0.A_2(9.0f)
                val nodes = path.a
                // nodes is the same list the path calls append to, so these direct adds land
                // between the neighbouring path steps in call order.
                nodes.add(verticalLine)
                path.b(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.c(8.0f)
                path.b(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                nodes.add(p0.z_2(10.0f))
                path.a()
                path.g(18.0f, 4.0f)
                path.d(-2.5f)
                path.f(-0.71f, -0.71f)
                path.b(-0.18f, -0.18f, -0.44f, -0.29f, -0.7f, -0.29f)
                path.c(9.91f)
                path.b(-0.26f, 0.0f, -0.52f, 0.11f, -0.7f, 0.29f)
                path.e(8.5f, 4.0f)
                path.c(6.0f)
                path.b(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                path.h(0.45f, 1.0f, 1.0f, 1.0f)
                path.d(12.0f)
                path.b(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                path.h(-0.45f, -1.0f, -1.0f, -1.0f)
                path.a()
                p0.e_2.d(builder, nodes, fill)
                deleteIcon = builder.e()
                j3.a_2.g = deleteIcon
            }
            val iconSize = 16f
            val modifierCompanion: c0.n_2 = c0.n_2.a
            val iconModifier: c0.q_2 = androidx.compose.foundation.layout.c_2.i(modifierCompanion, iconSize)
            val localColors: K0_2 = N.v_2.a
            N.V_2.b(deleteIcon, null, iconModifier, (composer.l(localColors) as N.t_2).w, composer, 432, 0)
            val isEdited = edited
            val number = deletingPackageNumber
            // With edited true and no number the fixed label shows; a number such as "12" shows
            // "12" whatever edited is; with neither, only the icon is drawn.
            if (isEdited || number != null) {
                w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(modifierCompanion, 10f))
                w1_2.b(
                    number ?: "\u062d\u0630\u0641",
                    null,
                    (composer.l(localColors) as N.t_2).w,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    (composer.l(y1_2.a) as x1_2).k,
                    composer,
                    0,
                    0,
                    65530
                )
            }
        }
    }
}
