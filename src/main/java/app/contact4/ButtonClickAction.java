package app.contact4;

import app.checkout.AddressScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click callbacks of the screen; {@code kind} selects which one runs.
 */
public final class ButtonClickAction implements Function0 {
    /**
     * Values 0 to 8 each select one callback; any other value falls through to the reset event.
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
            case 0: {
                // Flips the expanded state; getValue must hold a non-null Boolean or the unboxing
                // throws.
                viewModel.getReportModel().expanded.setValue(!(Boolean) viewModel.getReportModel().expanded.getValue());
                break;
            }
            case 1: {
                viewModel.onEvent.invoke(ReportStateChanged.INSTANCE);
                break;
            }
            case 2: {
                viewModel.onEvent.invoke(ReportClicked.INSTANCE);
                break;
            }
            case 3: {
                viewModel.getReportModel().showDialog.setValue(Boolean.TRUE);
                break;
            }
            case 4: {
                viewModel.getReportModel().showDialog.setValue(Boolean.TRUE);
                break;
            }
            case 5: {
                viewModel.onEvent.invoke(BackClicked.INSTANCE);
                break;
            }
            case 6: {
                viewModel.getReportModel().showSecondDialog.setValue(Boolean.FALSE);
                break;
            }
            case 7: {
                viewModel.onEvent.invoke(ReservationAppClicked.INSTANCE);
                break;
            }
            case 8: {
                viewModel.getReportModel().showDialog.setValue(Boolean.FALSE);
                break;
            }
            default: {
                // Goes to the report model directly rather than through onEvent.
                viewModel.getReportModel().handleEvent(ReportResetEvent.INSTANCE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
