/*
 * Replays one of two composables with the same saved arguments: the AddressScreen, the
 * ShippingState and the change flags with bit 1 set. When invoked, kind 0 calls
 * AppHelpers.addressContent and any other kind calls ShippingViews.shippingContent. The composer
 * argument is passed through to the chosen call unchanged.
 */
package app.compose.singletons;

import Q.p_2;

import app.checkout.AddressScreen;
import app.common.AppHelpers;
import app.envelope.ShippingState;
import app.shipping.ShippingViews;

import bb.B_2;

/**
 * Lambda de recomposición; `kind` elige cuál de los dos composables
 * se vuelve a invocar.
 */
public final class RecomposeWrapper implements qb.e_2 {

    public final int kind;

    public final AddressScreen state;
    public final ShippingState modifier;
    public final int changedFlags;

    public RecomposeWrapper(int changedFlags,
                            int kind,
                            AddressScreen state,
                            ShippingState modifier) {
        this.kind = kind;
        this.state = state;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is only cast to Integer, which throws ClassCastException on another type; its
        // value does not feed the replayed call.
        switch (kind) {
            case 0 -> {
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).intValue();
                AppHelpers.addressContent(state, modifier, composer, Q.d.X(changedFlags | 1));
                return B_2.a;
            }
            default -> {
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).intValue();
                ShippingViews.shippingContent(state, modifier, composer, Q.d.X(changedFlags | 1));
                return B_2.a;
            }
        }
    }
}
