/*
 * A no-argument callback that sends one package action to the address screen's event handler,
 * chosen by kind: 0 sends InitialPackageAction, 1 sends ChangeTypePackage(0), and any other value
 * sends ChangeTypePackage(1). Each call returns Unit.
 */
package app.envelope;

import app.checkout.AddressScreen;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0 {
    public final int kind;
    public final AddressScreen callback;

    public CallbackInvoker(AddressScreen addressScreen, int i) {
        this.kind = i;
        this.callback = addressScreen;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                callback.getEventHandler().invoke(InitialPackageAction.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                callback.getEventHandler().invoke(new ChangeTypePackage(0));
                return Unit.INSTANCE;
            default:
                callback.getEventHandler().invoke(new ChangeTypePackage(1));
                return Unit.INSTANCE;
        }
    }
}
