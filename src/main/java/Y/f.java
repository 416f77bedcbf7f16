// Compose runtime's ComposableLambdaKt under its shortened name.
package Y;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Keeps a composable lambda in the composition under key, passing true for tracking and 0 changed
 * flags. The same key at the same place gives the same instance, with its block updated.
 */
public final class f {
    private f() {
    }

    /** rememberComposableLambda: the tracked composable lambda kept under key in the composition. */
    public static ComposableLambda b(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
