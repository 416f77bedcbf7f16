/*
 * Holds the ten arguments of one PickerViews.picker call and replays it when invoked with a
 * composer. The composer is taken from the first argument, and the second is only cast to Integer.
 * The saved change flags are passed with bit 1 set, through Q.d.X. All fields are final and set
 * once, so each replay passes the same modifier, states, lists, count, title and icon.
 */
package app.compose.wrappers;

import Q.p_2;
import Q.b0_2;

import c0.q_2;

import java.util.List;

import bb.B_2;

import app.picker.PickerViews;

import Y.a_2;

/**
 * Lambda de recomposición que vuelve a invocar `PickerViews.picker`
 * con los argumentos guardados.
 */
public final class ContentWrapper implements qb.e_2 {

    public final q_2 modifier;
    public final b0_2 state;
    public final int flags;
    public final b0_2 stateB;
    public final List items;
    public final List values;
    public final int count;
    public final String title;
    public final a_2 icon;
    public final int changedFlags;

    public ContentWrapper(q_2 modifier,
                          b0_2 state,
                          int flags,
                          b0_2 stateB,
                          List items,
                          List values,
                          int count,
                          String title,
                          a_2 icon,
                          int changedFlags) {
        this.modifier = modifier;
        this.state = state;
        this.flags = flags;
        this.stateB = stateB;
        this.items = items;
        this.values = values;
        this.count = count;
        this.title = title;
        this.icon = icon;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        ((Integer) changedArg).getClass();
        // changedFlags | 1 sets the low bit whatever was saved; for example, 4 becomes 5 and 5
        // stays 5 before Q.d.X.
        PickerViews.picker(modifier, state, flags, stateB, items, values, count, title, icon, composer, Q.d.X(changedFlags | 1));
        return B_2.a;
    }
}
