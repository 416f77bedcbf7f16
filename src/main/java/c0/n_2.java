// Compose UI's Modifier.Companion under its shortened name.
package c0;

import androidx.compose.ui.Modifier;

/**
 * Lets Java code start a modifier chain from one static field.
 */
public final class n_2 {
    /** The empty Modifier. */
    public static final Modifier.Companion a = Modifier.Companion;

    private n_2() {
    }
}
