/*
 * Composable callback that redraws one of two panel functions for a fixed AddressScreen and State.
 * Kind 0 calls OptionalPanels.showOptionalPanels and any other kind calls PanelViews.show. Each
 * call passes the screen, the state, the Composer given to invoke and the adjusted flags, then
 * returns Unit. The flags are adjusted by setting their low bit and running them through
 * ComposeUtils.adjustFlags.
 */
package panels;

import app.checkout.AddressScreen;
import app.contact.ui.State;
import kotlin.Unit;
import compose.ComposeUtils;
import compose.Composer;
import functions.TwoArgCallback;
import screens.OptionalPanels;
import views.PanelViews;

public final class PanelCallback implements TwoArgCallback {

    public final int kind;
    public final AddressScreen screen;

    public final State state;

    public final int flags;

    public PanelCallback(AddressScreen screen, State state, int flags, int kind) {
        this.kind = kind;
        this.screen = screen;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object o, Object o2) {

        // The first argument must be a Composer and the second an Integer, or the cast or unboxing
        // throws.
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();

        switch (kind) {
            case 0 -> {
                // Setting bit 0 first means stored flags 6 reach adjustFlags as 7; the default
                // branch repeats the same step.
                int i2 = ComposeUtils.adjustFlags(flags | 1);
                OptionalPanels.showOptionalPanels(
                        screen,
                        state,
                        composer,
                        i2
                );
            }
            default -> {
                int i2 = ComposeUtils.adjustFlags(flags | 1);
                PanelViews.show(
                        screen,
                        state,
                        composer,
                        i2
                );
            }
        }
        Unit unitType = Unit.INSTANCE;

        return unitType;
    }

}
