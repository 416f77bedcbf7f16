/*
 * Renders the body of an info card as one composable lambda. d either skips or emits, in order, an
 * icon row, two text lines and an optional full-width button. Colors and text style are read from
 * composer locals. The button's click wrapper is cached in the composer, so the same one is reused
 * while onItemClick stays the same.
 */
package app.ui3

import K0.I_2
import N.f0_2
import N.t_2
import N.v_2
import N.w1_2
import N.x1_2
import N.y1_2
import Q.K0_2
import Q.h0_2
import Q.l_2
import Q.p_2
import app.callbacks.DeferredAction
import app.buttons.AppButtons
import app.ui.cards.CardContentLambda
import app.helpers.Outlines
import app.order2.LockerResult
import app.resources.AppDrawables
import app.spacing.Spacers
import app.text.ToStringHelper
import bb.B_2
import c0.n_2
import c0.q_2
import ic.m_2
import w.T_2
import w.U_2

/**
 * Column content made of:
 *  1. A row with an icon, [message] and an optional icon button ([onDismiss]).
 *  2. A "title | subtitle" text.
 *  3. The [detail] text.
 *  4. An optional action button, shown when [hasAction] is true.
 */
class ColumnWithLineContent(
    val title:      String,
    val subtitle:   String,
    val detail:     String,
    val hasAction:  Boolean,
    val onItemClick:      qb.a_2?,
    val message:    String,
    val onDismiss:        qb.a_2?,
    val icon:       LockerResult,
    val onIconClick:      qb.a_2?,
) : qb.f {

    /**
     * p0 is unused. p1 must be the composer and p2 a Number holding the changed flags, and every
     * path returns B_2.a.
     */
    override fun d(p0: Any?, p1: Any?, p2: Any?): Any {
        val composer = p1 as p_2
        val changed = (p2 as Number).toInt()
        // Under mask 0x11 the check passes only when bit 0x10 is set and bit 0x01 is clear. For
        // example, changed = 16 or 0x12 gives 16, and if composer.C() also agrees nothing is
        // emitted, while changed = 17 gives 17 and the content is drawn.
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            // ── Icon row (inlined row layout) ──
            val verticalAlignment: c0.h = c0.b_2.k
            val rowPolicy: U_2 = T_2.a(w.j_2.a, verticalAlignment, composer, 48)
            val keyHash = composer.P
            val locals: h0_2 = composer.n()
            val modifier = n_2.a
            val rowModifier: q_2 = c0.a_2.c(composer, modifier)
            val nodeFactory: B0.n_2 = B0.i_2.b
            composer.X()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.g0()
            }
            // The row's policy, composition locals and modifier are each handed to Q.d.T with
            // their own B0.i_2 setter before any child is emitted.
            Q.d.T(composer, rowPolicy, B0.i_2.e)
            Q.d.T(composer, locals, B0.i_2.d)
            val setKeyHash: B0.h = B0.i_2.f
            // The key hash is written only when composer.O is true or the value stored in L() no
            // longer matches keyHash.
            if (composer.O || composer.L() != keyHash) {
                Outlines.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Q.d.T(composer, rowModifier, B0.i_2.c)
            val painter: o0.b_2 = m_2.a(AppDrawables.headerIcon(), composer, 0)
            val colorSchemeLocal: K0_2 = v_2.a
            val iconTint = (composer.l(colorSchemeLocal) as t_2).k
            N.V_2.a(painter, null, androidx.compose.foundation.layout.c_2.i(modifier, 16f), iconTint, composer, 432, 0)
            val spacing = 8f
            w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(modifier, spacing))

            // ── Headline ──
            w1_2.b(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            w.c_2.b(composer, w.V_2.a(modifier, 1.0f))
            // empty group
            composer.U(167295986)
            composer.q(false)
            // This group is opened and closed whether or not the dismiss button is emitted, so the
            // group structure is the same in both cases.
            composer.U(167300017)
            val onDismiss = this.onDismiss
            if (onDismiss != null) {
                f0_2.g(onDismiss, null, false, null, null, null, null, ColumnWithLineSingletons.iconButtonContent,
                    composer, 805306368, 510)
            }
            composer.q(false)
            composer.q(true)
            Spacers.space(4, composer, 6, 0)

            // ── Title | subtitle ──
            val linkProvince = ToStringHelper.join(title, " | ", subtitle)
            // The title line and the detail share color field f and typography field k.
            val pairColor = (composer.l(colorSchemeLocal) as t_2).f
            val typographyLocal: K0_2 = y1_2.a
            w1_2.b(linkProvince, null, pairColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                (composer.l(typographyLocal) as x1_2).k, composer, 0, 0, 65530)
            w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(modifier, spacing))

            // ── Detail ──
            val detailColor = (composer.l(colorSchemeLocal) as t_2).f
            val detailStyle: I_2 = (composer.l(typographyLocal) as x1_2).k
            w1_2.b(detail, null, detailColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, detailStyle, composer, 0, 0, 65530)
            Spacers.space(16, composer, 6, 0)

            // ── Optional action button ──
            if (hasAction) {
                val buttonModifier: q_2 = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                val buttonColor = (composer.l(colorSchemeLocal) as t_2).a
                composer.U(-1357637531)
                val onItemClick = this.onItemClick
                // The wrapper is rebuilt only when onItemClick changed or nothing is stored yet
                // (L() returns the l_2.a marker). Otherwise the stored DeferredAction is reused.
                val clickChanged = composer.g(onItemClick)
                var onClickValue = composer.L()
                if (clickChanged || onClickValue === l_2.a) {
                    onClickValue = DeferredAction(7, onItemClick)
                    composer.d0(onClickValue)
                }
                val onClick = onClickValue as qb.a_2
                composer.q(false)
                // icon and onIconClick are used only inside this button's content, so they have no
                // effect when hasAction is false.
                AppButtons.filledButton(buttonModifier, 0L, buttonColor, 0f, onClick, 0f, 0f, 0f, null,
                    Y.f.b(-763331138, CardContentLambda(icon, 12, onIconClick), composer),
                    composer, 805306374, 490)
                Spacers.space(16, composer, 6, 0)
            }
        }
        return B_2.a
    }
}
