// Compose runtime's changed-flags helper under the holder name composer-style callers import.
package runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeUtils {
    /**
     * The class holds static helpers only, so no instance is ever made.
     */
    private ComposeUtils() {
    }

    /** updateChangedFlags: the flags a restart block passes on when it recomposes its function. */
    public static int updateChangedFlags(int flags) {
        // Delegating keeps the returned bits identical to what the Compose runtime computes
        // itself.
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
