/*
 * A static handle on Modifier.Companion for Java code; the class has no instances.
 */
package ui;

import androidx.compose.ui.Modifier;

/** The empty Modifier (Modifier.Companion) that modifier chains start from. */
public final class EmptyModifier {
    public static final Modifier INSTANCE = Modifier.Companion;

    private EmptyModifier() {
    }
}
