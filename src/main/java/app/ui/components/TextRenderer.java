/*
 * Composable body that draws one fixed text label: variants 0 and 2 draw "کیلوگرم", 1 and any
 * other value draw "تومان". The four static instances cover variants 0 to 3 and are wrapped by
 * ReservedLambdas. Each call either skips when Compose reports nothing changed or passes the
 * label, a Modifier built from Modifier.Companion with 16, and a long read from the composer to
 * w1_2.b.
 */
package app.ui.components;

import N.w1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRenderer implements Function2 {
    /**
     * Chooses the label; values 0 and 2 give the same output, as do 1 and 3.
     */
    public final int variant;

    public TextRenderer(int variant) {
        this.variant = variant;
    }

    /**
     * Shared instances, one per variant; ReservedLambdas wraps each.
     */
    public static final TextRenderer firstTextLambda = new TextRenderer(0);

    public static final TextRenderer secondTextLambda = new TextRenderer(1);

    public static final TextRenderer thirdTextLambda = new TextRenderer(2);

    public static final TextRenderer fourthTextLambda = new TextRenderer(3);

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) o;
                // Skips only when the low two bits of the changed flags equal 2 and the composer
                // is skipping: 2 and 6 can skip, 3 always draws.
                if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Reads the long field k of the value provided for the composition local
                    // N.v_2.a and passes it to w1_2.b.
                    long value = ((N.t_2) composer.consume(N.v_2.a)).k;
                    w1_2.b("کیلوگرم", androidx.compose.foundation.layout.a_2.l(Modifier.Companion, 16, 0.0F, 2), value, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 131064);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) o;
                if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    long value = ((N.t_2) composer.consume(N.v_2.a)).k;
                    w1_2.b("تومان", androidx.compose.foundation.layout.a_2.l(Modifier.Companion, 16, 0.0F, 2), value, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 131064);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) o;
                if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    long value = ((N.t_2) composer.consume(N.v_2.a)).k;
                    w1_2.b("کیلوگرم", androidx.compose.foundation.layout.a_2.l(Modifier.Companion, 16, 0.0F, 2), value, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 131064);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o;
                if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    long value = ((N.t_2) composer.consume(N.v_2.a)).k;
                    w1_2.b("تومان", androidx.compose.foundation.layout.a_2.l(Modifier.Companion, 16, 0.0F, 2), value, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 131064);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
