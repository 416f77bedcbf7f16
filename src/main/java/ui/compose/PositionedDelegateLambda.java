/*
 * Function2 that takes a p_2 composer and an Integer and passes the captured modifier, count and
 * two floats, together with that composer, to b_2.j. The flags come from Q.d.X(3511), a constant,
 * so they are identical on every call.
 */
package ui.compose;

import A3.b_2;

import Q.p_2;

import c0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PositionedDelegateLambda implements Function2 {
    public final q_2 modifier;
    public final int count;
    public final float offsetX;
    public final float offsetY;

    public PositionedDelegateLambda(q_2 modifier, int i, float f, float f10, int i2) {
        this.modifier = modifier;
        this.count = i;
        this.offsetX = f;
        this.offsetY = f10;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a p_2 throws ClassCastException here.
        p_2 composer = (p_2) obj;
        ((Integer) obj2).getClass();
        int flags = Q.d.X(3511);
        b_2.j(this.modifier, this.count, this.offsetX, this.offsetY, composer, flags);
        return Unit.INSTANCE;
    }
}
