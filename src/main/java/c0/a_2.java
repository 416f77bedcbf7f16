// Compose UI's ComposedModifierKt under its shortened name.
package c0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/**
 * A static-only holder for one forwarding call; the private constructor keeps it from being
 * instantiated.
 */
public final class a_2 {
    private a_2() {
    }

    /** materializeModifier: the modifier with its composed parts built for this composition. */
    public static Modifier c(Composer composer, Modifier modifier) {
        // Passes the composer and modifier through unchanged and returns the library's result as
        // it is.
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
