/*
 * A no-argument callback bound to a VerificationScreen, with its action chosen by tag. Tag 0 calls
 * ScreenNavigator.close(3, null, screen), and any other tag passes ScreenEventLoad.INSTANCE to the
 * screen's onEvent. Both branches return B_2.a.
 */
package app.order.screen;

import app.estimate.ui.ScreenNavigator;
import app.ui.input.VerificationScreen;

import bb.B_2;

public final class DeferredAction implements qb.a_2 {
    public final int tag;
    public final VerificationScreen viewModel;

    public DeferredAction(VerificationScreen verificationScreen, int i) {
        this.tag = i;
        this.viewModel = verificationScreen;
    }

    @Override
    public final Object invoke() {
        int i = this.tag;
        VerificationScreen verificationScreen = this.viewModel;
        switch (i) {
            case 0:
                ScreenNavigator.close(3, null, verificationScreen);
                return B_2.a;
            default:
                verificationScreen.onEvent.invoke(ScreenEventLoad.INSTANCE);
                return B_2.a;
        }
    }
}
