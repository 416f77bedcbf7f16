/*
 * Composable content lambda whose kind picks the output. Kinds 0 and 1 draw an icon, a 4-unit
 * spacer and a fixed label, and any other kind only performs the skip check.
 */
package app.ui3

import N.w1_2
import Q.p_2
import app.resources.AppDrawables
import app.spacing.Spacers
import bb.B_2
import ic.m_2

class ComposeContentLambda(val kind: Int): qb.f {
    companion object {
        @JvmField
        val textButtonContent = ComposeContentLambda(0)
        @JvmField
        val textButtonContentAlt = ComposeContentLambda(1)
        @JvmField
        val cardContent = ComposeContentLambda(2)
    }

    override fun d(p0: Any?, p1: Any?, p2: Any?): Any {
        val composer = p1 as p_2
        val changed = (p2 as Number).toInt()

        // Shared by kinds 0 and 1, so textButtonContent and textButtonContentAlt render
        // identically.
        fun textButtonContent(){
            if ((changed and 0x11) == 16 && composer.C()) {
                composer.P()
            } else {
                N.V_2.a(m_2.a(AppDrawables.buttonIcon(), composer, 0), null, null, 0L, composer, 48, 12)
                Spacers.space(4, composer, 6, 0)
                w1_2.b("ذخیره", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070)
            }
        }

        // Kind 2 (cardContent) and any unknown value fall to the else branch.
        when(kind){
            0 -> {
                textButtonContent()
            }
            1 -> {
                textButtonContent()
            }
            else -> {
                // card content: nothing to draw, only skips when unchanged
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                }
            }
        }
        return B_2.a
    }
}
