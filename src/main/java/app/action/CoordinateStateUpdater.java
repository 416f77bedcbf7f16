/*
 * No-argument action that copies a LockerResult into three state holders: the result itself, then
 * its lat and lon strings parsed as doubles. The int selector picks a branch, but both branches
 * perform the same three updates in the same order and return Unit.
 */
package app.action;

import app.order2.LockerResult;
import kotlin.Unit;
import functions.Producer;
import runtime.ComposeHost;

public final class CoordinateStateUpdater implements Producer {
    public final int $contact$facts$fact;
    public final ComposeHost $itemState;
    public final ComposeHost $latitudeState$delegate;
    public final ComposeHost $longitudeState$delegate;
    public final LockerResult $negativeAmount$delegate;

    public CoordinateStateUpdater(LockerResult lockerResult, ComposeHost composeHost, ComposeHost composeHost2, ComposeHost composeHost3, int i) {
        this.$contact$facts$fact = i;
        this.$negativeAmount$delegate = lockerResult;
        this.$itemState = composeHost;
        this.$latitudeState$delegate = composeHost2;
        this.$longitudeState$delegate = composeHost3;
    }

    @Override // functions.Producer
    public final Object invoke() {
        switch (this.$contact$facts$fact) {
            case 0:
                // The item is stored before parsing, so if lat or lon is not a valid number,
                // parseDouble throws after the item state has changed while the coordinates keep
                // their old values; a lat of "35.7" stores 35.7.
                this.$itemState.setValue(this.$negativeAmount$delegate);
                this.$latitudeState$delegate.setValue(Double.parseDouble(this.$negativeAmount$delegate.lat));
                this.$longitudeState$delegate.setValue(Double.parseDouble(this.$negativeAmount$delegate.lon));
                return Unit.INSTANCE;
            default:
                this.$itemState.setValue(this.$negativeAmount$delegate);
                this.$latitudeState$delegate.setValue(Double.parseDouble(this.$negativeAmount$delegate.lat));
                this.$longitudeState$delegate.setValue(Double.parseDouble(this.$negativeAmount$delegate.lon));
                return Unit.INSTANCE;
        }
    }
}
