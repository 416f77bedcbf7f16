// Compose UI's FocusRequesterModifierKt under its shortened name.
package androidx.compose.ui.focus;

import androidx.compose.ui.Modifier;

/**
 * A static forwarder to Compose's focusRequester, which Java can call as a plain static method.
 */
public final class a_2 {
    /**
     * Private, so the holder cannot be instantiated from outside.
     */
    private a_2() {
    }

    /** Modifier.focusRequester(requester). */
    public static Modifier a(Modifier modifier, FocusRequester requester) {
        return FocusRequesterModifierKt.focusRequester(modifier, requester);
    }
}
