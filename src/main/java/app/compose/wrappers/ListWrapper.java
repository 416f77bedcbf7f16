/*
 * Holds the arguments of one SelectorViews.selector call and replays it when invoked with a
 * composer. The second invoke argument is only cast to Integer. Every field is final, so each
 * replay passes the same lists, selected value, weight, flags and content lambda.
 */
package app.compose.wrappers;

import Q.p_2;

import Y.a_2;

import c0.q_2;

import java.util.List;

import bb.B_2;

import app.selector.SelectorViews;

/**
 * Lambda de recomposición que vuelve a invocar `SelectorViews.selector`
 * con los argumentos guardados.
 */
public final class ListWrapper implements qb.e_2 {

    public final q_2 modifier;
    public final List items;
    public final List values;
    public final int selected;
    public final float weight;
    public final int flags;
    public final a_2 content;
    public final int changedFlags;
    public final int mask;

    public ListWrapper(q_2 modifier,
                       List items,
                       List values,
                       int selected,
                       float weight,
                       int flags,
                       a_2 content,
                       int changedFlags,
                       int mask) {
        this.modifier = modifier;
        this.items = items;
        this.values = values;
        this.selected = selected;
        this.weight = weight;
        this.flags = flags;
        this.content = content;
        this.changedFlags = changedFlags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        ((Integer) changedArg).getClass();
        // Only changedFlags gets bit 1 set and goes through Q.d.X; mask is passed through as
        // saved, as the last argument after the composer.
        SelectorViews.selector(modifier, items, values, selected, weight, flags, content,
                composer, Q.d.X(changedFlags | 1), mask);
        return B_2.a;
    }
}
