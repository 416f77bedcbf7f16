/*
 * A stateless singleton that draws the Drawables.screenIcon image and passes field o of
 * composer.l(v_2.a) as a further argument. It skips drawing when the flags' low two bits equal 2
 * and composer.C() is true.
 */
package app.order.screen;

import N.V_2;
import N.t_2;
import N.v_2;
import resources.Drawables;

import bb.B_2;

public final class ScreenContent implements qb.e_2 {
    public static final ScreenContent INSTANCE = new ScreenContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Q.p_2 composer = (Q.p_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            V_2.a(ic.m_2.a((ic.e_2) Drawables.screenIcon.getValue(), composer, 0), null, null, ((t_2) composer.l(v_2.a)).o, composer, 48, 4);
        }
        return B_2.a;
    }
}
