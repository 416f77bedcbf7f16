/*
 * No-argument callback bound to an AddressScreen whose kind, fixed at construction, picks one
 * action. 0 toggles the product model's expanded flag, 1 and 3 both show the dialog, 2 sends Save
 * to the event handler, 4 hides the dialog, and any other kind sends SelectLocationOnMap to the
 * product model. Every branch returns Unit.
 */
package app.contact2;

import app.checkout.AddressScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MapActionDispatcher implements Function0 {
    public final int kind;
    public final AddressScreen viewModel;

    public MapActionDispatcher(AddressScreen addressScreen, int i) {
        this.kind = i;
        this.viewModel = addressScreen;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        AddressScreen addressScreen = this.viewModel;
        switch (i) {
            case 0:
                // Reads expanded, unboxes it and writes the negation, so true becomes false; a
                // null value throws on unboxing.
                addressScreen.getProductModel().expanded.setValue(Boolean.valueOf(!((Boolean) addressScreen.getProductModel().expanded.getValue()).booleanValue()));
                break;
            case 1:
                addressScreen.getProductModel().dialogVisible.setValue(Boolean.TRUE);
                break;
            case 2:
                addressScreen.getEventHandler().invoke(Save.INSTANCE);
                break;
            case 3:
                addressScreen.getProductModel().dialogVisible.setValue(Boolean.TRUE);
                break;
            case 4:
                addressScreen.getProductModel().dialogVisible.setValue(Boolean.FALSE);
                break;
            default:
                addressScreen.getProductModel().onEvent(SelectLocationOnMap.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
