/*
 * Two-argument callback that shows a section for a stored screen and boolean flag, picked by kind:
 * 0 calls FormSection.show and any other value calls CheckoutSection.show. The first argument must
 * be a Composer and the second is ignored.
 */
package app.action;

import app.checkout.AddressScreen;
import app.checkout2.CheckoutSection;
import app.estimate.ui.BaseEstimateScreen;
import app.form.FormSection;
import kotlin.Unit;
import functions.TwoArgCallback;
import runtime.ComposeUtils;
import runtime.Composer;

public final class StateBoundInvoker implements TwoArgCallback {
    public final int $changed;
    public final BaseEstimateScreen $this_provideBottomSheet;
    public final boolean $image;
    public final int kind;

    /**
     * Argument order is screen, boolean, changed flags, kind; the screen is cast to AddressScreen
     * only at invoke time, so another BaseEstimateScreen subtype throws ClassCastException then.
     */
    public StateBoundInvoker(BaseEstimateScreen baseEstimateScreen, boolean z, int i, int i2) {
        this.kind = i2;
        this.$this_provideBottomSheet = baseEstimateScreen;
        this.$image = z;
        this.$changed = i;
    }

    @Override // functions.TwoArgCallback
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer onClick = (Composer) p0;
                FormSection.show((AddressScreen) this.$this_provideBottomSheet, this.$image, onClick, ComposeUtils.updateChangedFlags(this.$changed | 1));
                break;
            default:
                Composer onClick2 = (Composer) p0;
                CheckoutSection.show((AddressScreen) this.$this_provideBottomSheet, this.$image, onClick2, ComposeUtils.updateChangedFlags(this.$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
