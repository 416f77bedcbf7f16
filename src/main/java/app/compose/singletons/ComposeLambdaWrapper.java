/*
 * Stores the arguments of one of four composable calls and replays that call when invoked with a
 * composer and a change value. kind picks the call: 0 is AddressViews.addressItem, 1 is
 * ItemViews.itemList, 2 is ActionViews.actionItem, and any other value is
 * SuggestionHelpers.layoutContent. first and second hold the two object arguments and are cast
 * back to each call's types on invoke. The two shorter constructors fix kind at 0 or 1, while the
 * five-argument constructor takes kind directly.
 */
package app.compose.singletons;

import A.P_2;

import Q.p_2;

import app.action.ActionViews;
import app.address.AddressViews;
import app.checkout.AddressScreen;
import app.envelope.ShippingState;
import app.items.ItemViews;
import app.suggest.SuggestionHelpers;

import bb.B_2;

import c0.q_2;

import java.util.List;

/**
 * Lambda de recomposición con varias firmas; `kind` indica qué
 * composable se vuelve a invocar con los argumentos guardados.
 */
public final class ComposeLambdaWrapper implements qb.e_2 {

    public final int kind;

    public final Object first;
    public final int flags;
    public final Object second;
    public final int changed;

    /**
     * Takes kind as given, so any value other than 0, 1 or 2 reaches the default branch; second
     * must also match the cast that kind's branch applies.
     */
    public ComposeLambdaWrapper(Object first, bb.e_2 second, int flags, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The int fields swap roles between branches: in kinds 0 and 1, flags is passed as a plain
        // argument and changed | 1 goes through Q.d.X; in kind 2 and the default, flags | 1 goes
        // through Q.d.X and changed is passed last.
        switch (this.kind) {
            case 0: {
                AddressScreen addressScreen = (AddressScreen) this.first;
                ShippingState shippingState = (ShippingState) this.second;
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).intValue();
                AddressViews.addressItem(addressScreen, this.flags, shippingState, composer, Q.d.X(this.changed | 1));
                break;
            }
            case 1: {
                P_2 source = (P_2) this.first;
                List items = (List) this.second;
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).intValue();
                ItemViews.itemList(this.flags, source, items, composer, Q.d.X(this.changed | 1));
                break;
            }
            case 2: {
                String text = (String) this.first;
                qb.a_2 action = (qb.a_2) this.second;
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                ActionViews.actionItem(text, action, composer, Q.d.X(this.flags | 1), this.changed);
                break;
            }
            default: {
                q_2 modifier = (q_2) this.first;
                Y.a_2 content = (Y.a_2) this.second;
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                SuggestionHelpers.layoutContent(modifier, content, composer, Q.d.X(this.flags | 1), this.changed);
                break;
            }
        }
        // Every kind returns the same B_2.a value, so callers cannot tell from the result which
        // branch ran.
        return B_2.a;
    }

    /**
     * Fixes kind at 0. The argument order (flags, changed, screen, state) differs from the field
     * order, so callers must not swap the two ints.
     */
    public ComposeLambdaWrapper(int flags, int changed, AddressScreen addressScreen, ShippingState shippingState) {
        this.kind = 0;
        this.first = addressScreen;
        this.flags = flags;
        this.second = shippingState;
        this.changed = changed;
    }

    public ComposeLambdaWrapper(int flags, P_2 source, List items, int changed) {
        this.kind = 1;
        this.flags = flags;
        this.first = source;
        this.second = items;
        this.changed = changed;
    }
}
