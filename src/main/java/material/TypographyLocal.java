/*
 * Holds material3's typography CompositionLocal as a constant so Java code can read or provide it.
 * The constant is fetched once, at class initialization.
 */
package material;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** material3's LocalTypography, which MaterialTheme provides. */
public final class TypographyLocal {
    public static final ProvidableCompositionLocal<Typography> LOCAL = TypographyKt.getLocalTypography();

    private TypographyLocal() {
    }
}
