/*
 * Two-argument callback that renders an address sheet for a stored AddressScreen, choosing between
 * two sheet functions by the kind fixed at construction. The first argument must be a Composer,
 * the second is ignored, and each call returns Unit.
 */
package app.action;

import app.bottomsheet.AddressBottomSheet;
import app.checkout.AddressScreen;
import app.sheets.AddressSheet;
import kotlin.Unit;
import functions.TwoArgCallback;
import runtime.ComposeUtils;
import runtime.Composer;

public final class ConditionalInvoker implements TwoArgCallback {
    public final AddressScreen $this_provideBottomSheet;
    public final int $$dirty;
    public final int kind;

    /**
     * Argument order is screen, changed flags, then kind; kind 0 selects AddressSheet and any
     * other value selects AddressBottomSheet.
     */
    public ConditionalInvoker(AddressScreen addressScreen, int i, int i2) {
        this.kind = i2;
        $this_provideBottomSheet = addressScreen;
        this.$$dirty = i;
    }

    @Override // functions.TwoArgCallback
    public final Object invoke(Object p0, Object p1) {
        final int $image = this.kind;
        Composer it = (Composer) p0;
        switch ($image) {
            case 0:
                final int i = this.$$dirty;
                int $force = ComposeUtils.updateChangedFlags(i | 1);
                AddressSheet.show($this_provideBottomSheet, it, $force);
                break;
            default:
                final int i2 = this.$$dirty;
                int $force2 = ComposeUtils.updateChangedFlags(i2 | 1);
                AddressBottomSheet.show($this_provideBottomSheet, it, $force2);
                break;
        }
        return Unit.INSTANCE;
    }
}
