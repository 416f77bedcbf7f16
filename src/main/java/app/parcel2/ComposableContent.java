/*
 * Draws a unit label as a two-argument composable callback, with kind choosing the word. Kinds 0
 * and 2 show the kilogram word, and kind 1 or any other kind shows the toman word. Each branch
 * skips drawing when Compose reports no change and the composer is skipping. Otherwise it reads a
 * text color from the ambient ColorScheme and renders the word through AppText.Text with a
 * modifier built from Modifiers.INSTANCE. The four static instances are reused by
 * ComposableSingletons, so no label lambda is allocated per use.
 */
package app.parcel2;

import kotlin.Unit;
import functions.TwoArgCallback;
import modifier.Modifiers;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.ColorScheme;
import theme.AppText;
import N.v_2;
import N.ColorSchemeOnSurface;

// Unit labels (kilogram, toman) shown beside input fields.
public final class ComposableContent implements TwoArgCallback {
    public static final ComposableContent KILOGRAM = new ComposableContent(0);
    public static final ComposableContent TOMAN = new ComposableContent(1);
    /**
     * Kinds 2 and 3 render the same words as kinds 0 and 1, but as separate instances each
     * ComposableSingletons block wraps its own lambda.
     */
    public static final ComposableContent KILOGRAM_ALT = new ComposableContent(2);
    public static final ComposableContent TOMAN_ALT = new ComposableContent(3);
    public final int kind;

    public ComposableContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // obj2 is the changed bitmask. Low bits equal to 2 mean no input changed, and if
                // the composer is also skipping, the group is skipped without drawing. Example: 6
                // & 3 = 2 allows the skip, while 1 & 3 = 1 always draws.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Reading through composer.consume ties the color to the current composition,
                    // so it is fetched again on each draw.
                    long textColor = ColorSchemeOnSurface.getQ((ColorScheme) composer.consume(v_2.a));
                    AppText.Text("کیلوگرم", androidx.compose.foundation.layout.a_2.l(Modifiers.INSTANCE, 16, 0.0f, 2), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 131064);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    long textColor2 = ColorSchemeOnSurface.getQ((ColorScheme) composer2.consume(v_2.a));
                    AppText.Text("تومان", androidx.compose.foundation.layout.a_2.l(Modifiers.INSTANCE, 16, 0.0f, 2), textColor2, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 54, 0, 131064);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    long textColor3 = ColorSchemeOnSurface.getQ((ColorScheme) composer3.consume(v_2.a));
                    AppText.Text("کیلوگرم", androidx.compose.foundation.layout.a_2.l(Modifiers.INSTANCE, 16, 0.0f, 2), textColor3, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 54, 0, 131064);
                }
                return Unit.INSTANCE;
            // Handles kind 3 and any unexpected kind the same way.
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    long textColor4 = ColorSchemeOnSurface.getQ((ColorScheme) composer4.consume(v_2.a));
                    AppText.Text("تومان", androidx.compose.foundation.layout.a_2.l(Modifiers.INSTANCE, 16, 0.0f, 2), textColor4, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 54, 0, 131064);
                }
                return Unit.INSTANCE;
        }
    }
}
