/*
 * Gives Java callers the single ColumnScope instance and a weight(1f) modifier built from it, for
 * a child that should fill a Column's spare height.
 */
package layout;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

/** The ColumnScope a Column's content runs in. */
public final class ColumnContentScope {
    public static final ColumnScope INSTANCE = ColumnScopeInstance.INSTANCE;

    /** Modifier.weight(1f): the child takes the height left over by its siblings. */
    public static Modifier remainingSpace(ColumnScope scope) {
        // fill set to true makes the child take its whole share, not only up to its measured size.
        return scope.weight(Modifier.Companion, 1f, true);
    }

    private ColumnContentScope() {
    }
}
