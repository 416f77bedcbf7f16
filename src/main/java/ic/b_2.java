// Compose resources' PreviewContextConfigurationEffect under its shortened holder name.
package ic;

import androidx.compose.runtime.Composer;

import org.jetbrains.compose.resources.AndroidContextProviderKt;

/**
 * A static holder only; the private constructor keeps it from being instantiated.
 */
public final class b_2 {
    private b_2() {
    }

    /** PreviewContextConfigurationEffect: hands the preview's context to the resource reader. */
    public static void a(int changed, Composer composer) {
        // The parameter order is swapped: callers pass changed first, and it goes to the library
        // call second.
        AndroidContextProviderKt.PreviewContextConfigurationEffect(composer, changed);
    }
}
