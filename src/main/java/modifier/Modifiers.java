// Compose UI's Modifier companion (the empty Modifier) under the shortened name its Java callers
// import.
package modifier;

import androidx.compose.ui.Modifier;

/**
 * Java callers start a modifier chain from INSTANCE, the same object as Modifier.Companion.
 */
public final class Modifiers {
    /** Modifier, the empty modifier. */
    public static final Modifier INSTANCE = Modifier.Companion;

    private Modifiers() {
    }
}
