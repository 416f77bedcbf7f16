/*
 * Callback that, when invoked, sends one event to the screen's onEvent handler and returns Unit.
 * The event is chosen by the kind fixed at construction.
 */
package app.feature;

import app.checkout.AddressScreen;
import kotlin.Unit;
import functions.Producer;

public final class ActionCallback implements Producer {

    public final int kind;

    public final AddressScreen screen;

    public ActionCallback(AddressScreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public Object invoke() {
        // Kind 0 sends the SimpleEvent singleton and kind 1 sends OrderEffect(true). Any other
        // kind, including negative ones, sends OrderEffect(false).
        switch (kind) {
            case 0 -> screen.onEvent.invoke(SimpleEvent.INSTANCE);
            case 1 -> screen.onEvent.invoke(new OrderEffect(true));
            default -> screen.onEvent.invoke(new OrderEffect(false));
        }
        return Unit.INSTANCE;
    }
}
