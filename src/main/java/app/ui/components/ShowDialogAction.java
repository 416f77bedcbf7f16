package app.ui.components;

import app.checkout.AddressScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dialog callbacks of the screen; {@code variant} selects which event is sent.
 */
public final class ShowDialogAction implements Function0 {
    public final int variant;

    public final AddressScreen viewModel;

    public ShowDialogAction(AddressScreen viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Variant 1 sends needPack true, any value above 1 sends false, and 0 closes the
        // edit (ChangeTypeClose, the save).
        switch (variant) {
            case 0: {
                viewModel.getEventHandler().invoke(ChangeTypeClose.INSTANCE);
                break;
            }
            case 1: {
                viewModel.getEventHandler().invoke(new ChangeTypeNeedPack(true));
                break;
            }
            default: {
                viewModel.getEventHandler().invoke(new ChangeTypeNeedPack(false));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
