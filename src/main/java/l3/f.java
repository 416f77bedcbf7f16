// Compose UI's ConstraintsKt under its shortened name.
package l3;

import androidx.compose.ui.unit.ConstraintsKt;

public final class f {
    private f() {
    }

    /** createConstraints: the packed value of Constraints(minWidth, maxWidth, minHeight, maxHeight). */
    public static long a(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.createConstraints(minWidth, maxWidth, minHeight, maxHeight);
    }
}
