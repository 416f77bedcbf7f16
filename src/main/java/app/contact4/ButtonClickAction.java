package app.contact4;

import app.checkout.AddressScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click callbacks of the screen; {@code kind} selects which one runs.
 */
public final class ButtonClickAction implements Function0 {
    /**
     * 1 saves the sender as a contact (its name dialog), 2 goes on to the receiver; 3, 4 and 8 open
     * and close the name dialog. Any other value does nothing.
     */
    public final int kind;

    public final AddressScreen viewModel;

    public ButtonClickAction(AddressScreen viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Cases 3 and 4 do the same thing and are both kept since callers pass either value.
        switch (kind) {
            case 1: {
                viewModel.getEventHandler().invoke(FetchRequested.INSTANCE);
                break;
            }
            case 2: {
                viewModel.getEventHandler().invoke(SaveRequested.INSTANCE);
                break;
            }
            case 3: {
                viewModel.getReportModel().getDialogState().setValue(Boolean.TRUE);
                break;
            }
            case 4: {
                viewModel.getReportModel().getDialogState().setValue(Boolean.TRUE);
                break;
            }
            case 8: {
                viewModel.getReportModel().getDialogState().setValue(Boolean.FALSE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
