/*
 * Restart lambda for the screen: it calls content on the AddressScreen when variant is 0 and
 * errorContent for any other variant, handing over the composer and the stored flags.
 */
package app.ui.components;

import app.checkout.AddressScreen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts one of the screen's composables with updated change flags.
 */
public final class ContentRenderer implements Function2 {
    public final int flags;

    public final int variant;

    public final AddressScreen viewModel;

    public ContentRenderer(AddressScreen viewModel, int flags, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Bit 0 is always set before updateChangedFlags, e.g. flags 4 become 5.
        int use = (flags | 1);
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        switch (variant) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(use);
                viewModel.content(changed, composer);
                break;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(use);
                viewModel.errorContent(changed, composer);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
