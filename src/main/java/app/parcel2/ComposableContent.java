package app.parcel2;

import kotlin.Unit;
import functions.TwoArgCallback;
import modifier.Modifiers;
import runtime.ComposeScope;
import theme.AppColors;
import theme.AppText;
import theme.LocalAppColors;

// Unit labels (kilogram, toman) shown beside input fields.
public final class ComposableContent implements TwoArgCallback {
    /**
     * Kinds 0 and 2 draw the same label, as do 1 and 3. Separate instances let each one back its
     * own composable group.
     */
    public static final ComposableContent KILOGRAM = new ComposableContent(0);
    public static final ComposableContent TOMAN = new ComposableContent(1);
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
                ComposeScope composer = (ComposeScope) obj;
                // The two low bits of the changed flags equal to 2 means the inputs are unchanged.
                // The label is skipped only when the composer also allows skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The text color comes from the current LocalAppColors, so the label follows
                    // theme changes.
                    long textColor = ((AppColors) composer.consume(LocalAppColors.INSTANCE)).text;
                    // Horizontal padding of 16. The trailing integers are composer flag words and
                    // are kept as they are.
                    AppText.Text("کیلوگرم", androidx.compose.foundation.layout.a_2.l(Modifiers.INSTANCE, 16, 0.0f, 2), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 131064);
                }
                return Unit.INSTANCE;
            case 1:
                ComposeScope composer2 = (ComposeScope) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    long textColor2 = ((AppColors) composer2.consume(LocalAppColors.INSTANCE)).text;
                    AppText.Text("تومان", androidx.compose.foundation.layout.a_2.l(Modifiers.INSTANCE, 16, 0.0f, 2), textColor2, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 54, 0, 131064);
                }
                return Unit.INSTANCE;
            case 2:
                ComposeScope composer3 = (ComposeScope) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.isSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    long textColor3 = ((AppColors) composer3.consume(LocalAppColors.INSTANCE)).text;
                    AppText.Text("کیلوگرم", androidx.compose.foundation.layout.a_2.l(Modifiers.INSTANCE, 16, 0.0f, 2), textColor3, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 54, 0, 131064);
                }
                return Unit.INSTANCE;
            // Every kind above 2 lands here and draws the toman label.
            default:
                ComposeScope composer4 = (ComposeScope) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.isSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    long textColor4 = ((AppColors) composer4.consume(LocalAppColors.INSTANCE)).text;
                    AppText.Text("تومان", androidx.compose.foundation.layout.a_2.l(Modifiers.INSTANCE, 16, 0.0f, 2), textColor4, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 54, 0, 131064);
                }
                return Unit.INSTANCE;
        }
    }
}
