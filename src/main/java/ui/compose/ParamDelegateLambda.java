/*
 * Function2 that takes a p_2 composer and an Integer and calls MainScreenKt.TriggerOnce with the
 * captured x, y and handler. Its flags are Q.d.X(changed | 1), the captured value with its lowest
 * bit forced on. For example, changed 6 gives Q.d.X(7).
 */
package ui.compose;

import Q.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import screens.MainScreenKt;

public final class ParamDelegateLambda implements Function2 {
    public final Function2 handler;
    public final int x;
    public final int y;
    public final int changed;

    public ParamDelegateLambda(int i, int i2, Function2 function2, int i9) {
        this.x = i;
        this.y = i2;
        this.handler = function2;
        this.changed = i9;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Integer) obj2).intValue();
        int flags = Q.d.X(this.changed | 1);
        MainScreenKt.TriggerOnce(this.x, this.y, this.handler, composer, flags);
        return Unit.INSTANCE;
    }
}
