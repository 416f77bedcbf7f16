/*
 * Maps an integer kind to one fixed parcel-screen action, so a single no-argument callback class
 * serves several buttons. invoke either passes an event to the screen's event handler, posts an
 * event to the view model, or sets a view-model flag, and then returns Unit. The kind is fixed at
 * construction.
 */
package app.parcel2;

import kotlin.Unit;
import functions.Producer;

public final class ActionRunnable implements Producer {
    public final int kind;
    public final ParcelScreen screen;

    public ActionRunnable(ParcelScreen parcelScreen, int kind) {
        this.kind = kind;
        this.screen = parcelScreen;
    }

    @Override
    public final Object invoke() {
        // Example: kind 3 posts SelectDimensionShoesTypeAction(true) and kind 4 posts it with
        // false. Any kind outside 0 to 8 falls to the default, which clears the load flag that
        // kind 2 sets.
        switch (this.kind) {
            case 0:
                this.screen.getEventHandler().invoke(ValidateParcel.INSTANCE);
                break;
            case 1:
                this.screen.getEventHandler().invoke(AddParcelAction.INSTANCE);
                break;
            case 2:
                this.screen.getViewModel().getLoad().setValue(Boolean.TRUE);
                break;
            case 3:
                this.screen.getViewModel().sendEvent(new SelectDimensionShoesTypeAction(true));
                break;
            case 4:
                this.screen.getViewModel().sendEvent(new SelectDimensionShoesTypeAction(false));
                break;
            case 5:
                this.screen.getEventHandler().invoke(new ChangeTypeNeedPackAction(true));
                break;
            case 6:
                this.screen.getEventHandler().invoke(new ChangeTypeNeedPackAction(false));
                break;
            case 7:
                this.screen.getViewModel().getSquareSuccess().setValue(Boolean.FALSE);
                break;
            case 8:
                this.screen.getViewModel().sendEvent(InsertFavParcel.INSTANCE);
                break;
            default:
                this.screen.getViewModel().getLoad().setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
