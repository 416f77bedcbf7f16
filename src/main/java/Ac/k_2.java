// Shared pieces of the composer calls that the shrinker lifted out of many composables, under their
// shortened holder name.
package Ac;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

/**
 * Creates a FocusRequester, stores it in the composer's current slot and returns it. It is meant
 * for a slot that held nothing yet, so later reads of that slot give back this same requester.
 */
public final class k_2 {
    private k_2() {
    }

    /** remember { FocusRequester() } on an empty slot: makes the requester and stores it. */
    public static FocusRequester c(Composer composer) {
        FocusRequester requester = new FocusRequester();
        composer.updateRememberedValue(requester);
        return requester;
    }
}
