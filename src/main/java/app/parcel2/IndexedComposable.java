/*
 * A restart callback that runs one of three composable draws for a ParcelScreen again, using the
 * changed flags saved at construction. Kind 0 redraws the weight fields, kind 1 the envelope
 * fields, and any other kind the ParcelDialog.
 */
package app.parcel2;

import kotlin.Unit;
import app.executor2.AppUtils;
import app.executor2.ParcelDialog;
import functions.TwoArgCallback;
import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

public final class IndexedComposable implements TwoArgCallback {
    public final int kind;
    public final int changed;
    public final ParcelScreen screen;

    public IndexedComposable(ParcelScreen parcelScreen, int changed, int kind) {
        this.kind = kind;
        this.screen = parcelScreen;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is unboxed, but the stored changed value is what is passed on.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                // changed | 1 sets the lowest bit before updateChangedFlags, so a saved value of 4
                // becomes 5.
                this.screen.drawWeightFields(ComposeUtils.updateChangedFlags(this.changed | 1), (Composer) obj);
                break;
            case 1:
                ((Integer) obj2).intValue();
                this.screen.drawEnvelopeFields(ComposeUtils.updateChangedFlags(this.changed | 1), (Composer) obj);
                break;
            default:
                ((Integer) obj2).intValue();
                ParcelDialog.Dialog(AppUtils.INSTANCE, this.screen, (Composer) obj, ComposeUtils.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
