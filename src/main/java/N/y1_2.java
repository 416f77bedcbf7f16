// Material3's TypographyKt under its shortened name.
package N;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Exposes Material3's typography composition local as a static field, so Java callers can read the
 * current theme's text styles.
 */
public final class y1_2 {
    /** LocalTypography. */
    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();

    private y1_2() {
    }
}
