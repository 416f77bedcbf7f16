// Compose UI's CompositionLocalsKt (androidx.compose.ui.platform) under its shortened name: the
// platform composition locals, lettered in declaration order.
package C0;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Exposes the layout direction composition local as a static field, read once when the class
 * loads, so Java callers can consume it from a composer.
 */
public final class A0_2 {
    /** LocalLayoutDirection. */
    public static final ProvidableCompositionLocal<LayoutDirection> l = CompositionLocalsKt.getLocalLayoutDirection();

    private A0_2() {
    }
}
