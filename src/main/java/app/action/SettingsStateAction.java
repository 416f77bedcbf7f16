/*
 * No-argument action that sends a contact event to an AddressScreen's onEvent handler, built from
 * the stored boolean and the name held in a FirstName state. Selector 0 sends InsertContact and
 * any other value sends SelectContact.
 */
package app.action;

import app.checkout.AddressScreen;
import app.checkout.InsertContact;
import app.contacts.SelectContact;
import app.estimate.ui.BaseEstimateScreen;
import app.validation.input.FirstName;
import kotlin.Unit;
import functions.Producer;
import runtime.MutableState;

public final class SettingsStateAction implements Producer {
    public final int $contact$facts$fact;
    public final BaseEstimateScreen $this_provideBottomSheet;
    public final boolean $image;
    public final MutableState $list;

    public SettingsStateAction(int i, MutableState mutableState, BaseEstimateScreen baseEstimateScreen, boolean z) {
        this.$contact$facts$fact = i;
        this.$this_provideBottomSheet = baseEstimateScreen;
        this.$image = z;
        this.$list = mutableState;
    }

    @Override // functions.Producer
    public final Object invoke() {
        switch (this.$contact$facts$fact) {
            // The state is read on each invoke, so the current name is sent rather than the one
            // present at construction; the screen must be an AddressScreen or the cast throws
            // ClassCastException.
            case 0:
                ((AddressScreen) this.$this_provideBottomSheet).onEvent.invoke(new InsertContact(this.$image, ((FirstName) this.$list.getValue()).name));
                return Unit.INSTANCE;
            default:
                ((AddressScreen) this.$this_provideBottomSheet).onEvent.invoke(new SelectContact(this.$image, ((FirstName) this.$list.getValue()).name));
                return Unit.INSTANCE;
        }
    }
}
