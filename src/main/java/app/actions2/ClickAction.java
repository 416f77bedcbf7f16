/*
 * Zero-argument callback that passes a click to a ComposeScreen's onEvent handler and picks the
 * event by mode.
 */
package app.actions2;

import app.ui.screen2.ComposeScreen;

import bb.B_2;

import qb.a_2;

public final class ClickAction implements a_2 {
    public final int mode;
    public final ComposeScreen listener;

    public ClickAction(final ComposeScreen listener, final int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        // Mode 0 sends PrimaryClickEvent. Every other mode, not just 1, sends SecondaryClickEvent.
        switch (mode) {
            case 0:
                listener.onEvent.invoke(PrimaryClickEvent.INSTANCE);
                break;
            default:
                listener.onEvent.invoke(SecondaryClickEvent.INSTANCE);
                break;
        }
        return B_2.a;
    }
}
