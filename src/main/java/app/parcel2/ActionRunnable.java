package app.parcel2;

import kotlin.Unit;
import functions.Producer;

/**
 * Click handler whose kind picks the action to run. Any kind above 8 hides the loading indicator.
 */
public final class ActionRunnable implements Producer {
    public final int kind;
    public final ParcelScreen screen;

    public ActionRunnable(ParcelScreen parcelScreen, int kind) {
        this.kind = kind;
        this.screen = parcelScreen;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.screen.onEvent.invoke(ConfirmParcelEvent.INSTANCE);
                break;
            case 1:
                this.screen.onEvent.invoke(AddParcelAction.INSTANCE);
                break;
            case 2:
                // Kind 2 shows the loading indicator and the default case hides it again.
                this.screen.getViewModel().showLoading.setValue(Boolean.TRUE);
                break;
            case 3:
                this.screen.getViewModel().dispatch(new SelectDimensionShoesTypeAction(true));
                break;
            case 4:
                this.screen.getViewModel().dispatch(new SelectDimensionShoesTypeAction(false));
                break;
            case 5:
                this.screen.onEvent.invoke(new ChangeTypeNeedPackAction(true));
                break;
            case 6:
                this.screen.onEvent.invoke(new ChangeTypeNeedPackAction(false));
                break;
            case 7:
                // Kind 7 clears the success flag.
                this.screen.getViewModel().showSuccess.setValue(Boolean.FALSE);
                break;
            case 8:
                this.screen.getViewModel().dispatch(SubmitNameEvent.INSTANCE);
                break;
            default:
                this.screen.getViewModel().showLoading.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
