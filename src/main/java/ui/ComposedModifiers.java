/*
 * Gives Java code a static entry to materializeModifier, which resolves a modifier's composed
 * elements against the current composer; the private constructor keeps it from being instantiated.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Composer.materializeModifier (published for Layout's inline code). */
public final class ComposedModifiers {
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    private ComposedModifiers() {
    }
}
