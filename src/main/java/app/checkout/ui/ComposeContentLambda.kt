/*
 * Provides three composable bodies chosen by variant, all driven by one shared state holder.
 * Variant 0 picks the on or off toggle icon from a Boolean in the state. Variant 1 draws a card
 * for a Message, with an accent colour and icon chosen by the message type's ordinal. Any other
 * variant writes an integer index into the state. Every body returns B_2.a.
 */
package app.checkout.ui

import B0.h
import B0.i_2
import N.f0_2
import N.g1_2
import N.h1_2
import N.t_2
import N.v_2
import Q.K0_2
import Q.W_2
import Q.p_2
import app.message.Message
import app.message.MessageContent
import app.resources.Drawables
import app.theme.AppColors
import app.util.AppIcons
import app.util.TextUtils
import bb.B_2
import c0.n_2
import c0.q_2
import ic.e_2
import ic.m_2
import app.remote.j_2
import functions.f
import w.V_2

/**
 * Composable content shared by several call sites; [variant] selects which body runs.
 */
class ComposeContentLambda(val state: W_2, val variant: Int) : f {
    /**
     * The meaning of p1 depends on variant: a scope for 0 and 1, an Int index otherwise. p2 is
     * always the composer and p3 is an int of changed flags.
     */
    override fun d(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (variant) {
            0 -> {
                val scope = p1 as V_2
                val composer = p2 as p_2
                val changed = (p3 as Number).toInt()
                // The body is skipped only when changed masked with 0x11 equals 16 and
                // composer.C() is true. Example: changed 0x10 masks to 16 and may skip, while 0x11
                // masks to 17 and always draws.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val painter: o0.b_2
                    // The state value must be a Boolean here, or the cast throws a
                    // ClassCastException.
                    if (state.getValue() as Boolean) {
                        composer.U(-663367301)
                        // Each icon choice sits between composer.U with its own fixed integer and
                        // composer.q(false).
                        painter = m_2.a(Drawables.toggleOnIcon.getValue() as e_2, composer, 0)
                        composer.q(false)
                    } else {
                        composer.U(-663276006)
                        painter = m_2.a(Drawables.toggleOffIcon.getValue() as e_2, composer, 0)
                        composer.q(false)
                    }
                    // Whichever icon was chosen is tinted with field a of the value read for key
                    // v_2.a.
                    N.V_2.a(painter, null, null, (composer.l(v_2.a) as t_2).a, composer, 48, 4)
                }
                B_2.a
            }
            1 -> {
                val scope = p1 as j_2
                val composer = p2 as p_2
                (p3 as Number).toInt()
                // A null message draws nothing, but the branch still returns B_2.a.
                val message = state.getValue() as Message?
                if (message != null) {
                    val type = message.type
                    // Accent colour depends on the message type.
                    val ordinal = type.ordinal
                    val color: Long
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    composer.U(-569864912)
                                    composer.q(false)
                                    throw Bb.v_2()
                                }
                                composer.U(-569856587)
                                color = (composer.l(v_2.a) as t_2).g
                                composer.q(false)
                            } else {
                                composer.U(-569858895)
                                color = (composer.l(v_2.a) as t_2).a
                                composer.q(false)
                            }
                        } else {
                            composer.U(-569861323)
                            composer.q(false)
                            color = AppColors.successColor
                        }
                    } else {
                        composer.U(-569862737)
                        color = (composer.l(v_2.a) as t_2).w
                        composer.q(false)
                    }
                    // The icon by ordinal follows the same order: 0 is AppIcons.errorIcon(), 1 the
                    // success drawable, 2 AppIcons.infoIcon() and 3 the warning drawable. Any
                    // other ordinal throws Bb.v_2.
                    val iconOrdinal = type.ordinal
                    val icon: e_2
                    if (iconOrdinal != 0) {
                        if (iconOrdinal != 1) {
                            if (iconOrdinal != 2) {
                                if (iconOrdinal != 3) {
                                    throw Bb.v_2()
                                }
                                icon = Drawables.warningIcon.getValue() as e_2
                            } else {
                                icon = AppIcons.infoIcon()
                            }
                        } else {
                            icon = Drawables.successIcon.getValue() as e_2
                        }
                    } else {
                        icon = AppIcons.errorIcon()
                    }
                    // The content is turned into display text once. That text is handed to
                    // MessageContent together with the colour and icon.
                    val text = TextUtils.toDisplayText(message.content)
                    val modifierCompanion = n_2.a
                    val modifier: q_2 = androidx.compose.foundation.layout.c_2.b(
                        androidx.compose.foundation.layout.a_2.j(modifierCompanion, 16f),
                        1.0f,
                    )
                    val measurePolicy = w.t_2.a(w.j_2.e, c0.b_2.n, composer, 54)
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val materialized = c0.a_2.c(composer, modifier)
                    val constructor = i_2.b
                    composer.X()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.g0()
                    }
                    Q.d.T(composer, measurePolicy, i_2.e)
                    Q.d.T(composer, localMap, i_2.d)
                    val setCompositeKeyHash: h = i_2.f
                    if (composer.O || composer.L() != compositeKeyHash) {
                        m2.j_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Q.d.T(composer, materialized, i_2.c)
                    val colorSchemeKey: K0_2 = v_2.a
                    // The card modifier combines 5f, shape field c and colour field o, then the
                    // integer 20. The same shape c is passed to f0_2.b as well.
                    val outlineColor = (composer.l(colorSchemeKey) as t_2).o
                    val shapesKey: K0_2 = h1_2.a
                    val cardModifier = e4.b_2.Y(
                        modifierCompanion,
                        5f,
                        (composer.l(shapesKey) as g1_2).c,
                        outlineColor,
                        20,
                    )
                    val cardColors = f0_2.h((composer.l(colorSchemeKey) as t_2).p, composer, 0)
                    // The card body is a MessageContent built from the colour, text and icon,
                    // passed through Y.f.b with a fixed integer key.
                    f0_2.b(
                        cardModifier,
                        (composer.l(shapesKey) as g1_2).c,
                        cardColors,
                        null,
                        Y.f.b(-80428839, MessageContent(color, text, icon), composer),
                        composer,
                        196608,
                        24,
                    )
                    composer.q(true)
                }
                B_2.a
            }
            else -> {
                val index = (p1 as Number).toInt()
                val composer = p2 as p_2
                val changed = (p3 as Number).toInt()
                // When changed and 6 is 0, the check adds 4 if composer.e(index) is true and 2
                // otherwise. The body is skipped only when that value and 0x13 equals 18 and
                // composer.C() is true. Example: changed 0 with e false gives 2, so setValue runs.
                if (((if ((changed and 6) == 0) changed or (if (composer.e(index)) 4 else 2) else changed) and 0x13) == 18 &&
                    composer.C()
                ) {
                    composer.P()
                } else {
                    // Writes the index into the shared state, replacing its previous value.
                    state.setValue(index)
                }
                B_2.a
            }
        }
    }
}
