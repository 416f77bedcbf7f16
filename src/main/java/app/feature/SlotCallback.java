/*
 * Composable callback that re-runs one of two AddressScreen functions with the stored flags and
 * returns Unit. Kind 0 calls renderPage and any other kind calls composeContent, each given the
 * Composer passed in.
 */
package app.feature;

import app.checkout.AddressScreen;
import kotlin.Unit;
import compose.ComposeUtils;
import compose.Composer;
import functions.TwoArgCallback;

public final class SlotCallback implements TwoArgCallback {

    public final int kind;

    public final AddressScreen screen;

    public final int flags;

    public SlotCallback(AddressScreen screen, int flags, int kind) {
        this.kind = kind;
        this.screen = screen;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // The first argument must be a Composer and the second an Integer; a null second argument
        // fails on unboxing.
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        switch (kind) {
            case 0 -> {
                // The low bit is set on the stored flags before ComposeUtils.adjustFlags, so flags
                // 4 are passed as adjustFlags(5). Both kinds repeat this step.
                int i2 = ComposeUtils.adjustFlags(flags | 1);
                screen.renderPage(
                        i2,
                        composer
                );
            }
            default -> {
                int i2 = ComposeUtils.adjustFlags(flags | 1);
                screen.composeContent(
                        i2,
                        composer
                );
            }
        }
        Unit unitType = Unit.INSTANCE;
        return unitType;
    }

}
