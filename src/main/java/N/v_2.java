// Material3's ColorSchemeKt under its shortened name.
package N;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Exposes Material3's color scheme composition local as a static field, so Java callers can
 * consume the current theme's colors from a composer.
 */
public final class v_2 {
    /** LocalColorScheme. */
    public static final ProvidableCompositionLocal<ColorScheme> a = ColorSchemeKt.getLocalColorScheme();

    private v_2() {
    }
}
