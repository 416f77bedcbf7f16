/*
 * Function2 that takes a p_2 composer and an Integer and calls MainScreenKt.MainScreenContent with
 * the six captured values and that composer. The Integer argument is only null-checked. The flags
 * passed on come from Q.d.X(32769), a constant, so they are the same on every call.
 */
package ui.compose;

import Q.p_2;

import app.flow.MainScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q.c_2;

import screens.MainScreenKt;

public final class InvokeDelegateLambda implements Function2 {
    public final MainScreen scope;
    public final boolean enabled;
    public final Integer first;
    public final Integer second;
    public final c_2 callback;
    public final Function2 action;

    public InvokeDelegateLambda(MainScreen mainScreen, boolean enabled, Integer first, Integer second, c_2 callback, Function2 action, int i) {
        this.scope = mainScreen;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any first argument that is not a p_2 throws ClassCastException here.
        p_2 composer = (p_2) obj;
        ((Integer) obj2).getClass();
        int flags = Q.d.X(32769);
        MainScreenKt.MainScreenContent(this.scope, this.enabled, this.first, this.second, this.callback, this.action, composer, flags);
        return Unit.INSTANCE;
    }
}
