/*
 * Composable body that draws one fixed text label, colored with contentColor from the color scheme
 * read through LocalColorScheme.KEY.
 */
package app.action;

import kotlin.Unit;
import functions.TwoArgCallback;
import material.AppText;
import material.ColorScheme;
import material.LocalColorScheme;
import runtime.Composer;
import ui.Modifiers;

public final class PriceTextComposable implements TwoArgCallback {
    public static final PriceTextComposable INSTANCE = new PriceTextComposable();

    @Override // functions.TwoArgCallback
    public final Object invoke(Object p0, Object p1) {
        long color;
        Composer it = (Composer) p0;
        int $changed = ((Number) p1).intValue();
        // When the low two bits of the changed mask equal 2 and the composer reports skipping,
        // nothing is drawn and the composer jumps to the group end; otherwise the label is
        // rendered.
        if (($changed & 3) == 2 && it.isSkipping()) {
            it.skipToGroupEnd();
        } else {
            color = ((ColorScheme) it.consume(LocalColorScheme.KEY)).contentColor;
            AppText.render("\u062a\u0648\u0645\u0627\u0646", androidx.compose.foundation.layout.a_2.l(Modifiers.EMPTY, 16, 0.0f, 2), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it, 54, 0, 131064);
        }
        return Unit.INSTANCE;
    }
}
