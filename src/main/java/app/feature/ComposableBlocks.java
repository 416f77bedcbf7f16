/*
 * Four shared composable bodies, each drawing one fixed Persian text label in the theme's text
 * color, with a modifier built from Modifiers.EMPTY and 16. Instances FIRST through FOURTH differ
 * only by index. Index 0 and 2 draw one label, while index 1 and any other index draw the second.
 * invoke receives the Composer and an int of change flags, skips drawing when the composer allows
 * it, and returns Unit in every case.
 */
package app.feature;

import kotlin.Unit;
import compose.Composer;
import functions.TwoArgCallback;
import modifier.Modifiers;
import ui.compose2.AppText;
import ui.compose2.ColorScheme;
import ui.compose2.LocalColorScheme;

public final class ComposableBlocks implements TwoArgCallback {

    /**
     * Selects which of the two labels is drawn; any value other than 0, 1 or 2 behaves like 3.
     */
    public final int index;

    public ComposableBlocks(int index) {
        this.index = index;
    }

    /**
     * Shared instances wrapped by ComposableLambdas; because the class holds only index, these
     * four cover every body the switch can produce.
     */
    public static final ComposableBlocks FIRST = new ComposableBlocks(0);
    public static final ComposableBlocks SECOND = new ComposableBlocks(1);
    public static final ComposableBlocks THIRD = new ComposableBlocks(2);
    public static final ComposableBlocks FOURTH = new ComposableBlocks(3);

    @Override
    public Object invoke(Object r6, Object r7) {
        // The first argument must be a Composer and the second a Number; any other type fails with
        // ClassCastException.
        Composer composer = (Composer) r6;
        int i = ((Number) r7).intValue();
        switch (index) {
            case 0 -> {
                // Draws unless the low two bits of the flags equal 2 and the composer reports it
                // can skip. Flags 2 or 6 with canSkip true skip, while flags 0, 1 or 3 always
                // draw.
                if ((i & 3) != 2 || !composer.canSkip()) {
                    // The color is read from the ColorScheme provided under LocalColorScheme.KEY
                    // at this point in the composition, so it follows whatever scheme the
                    // surrounding composition supplies.
                    AppText.render(
                            "کیلوگرم",
                            androidx.compose.foundation.layout.a_2.l(
                                    Modifiers.EMPTY,
                                    16,
                                    0.0f,
                                    2
                            ),
                            ((ColorScheme) composer.read(LocalColorScheme.KEY)).textColor,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            54,
                            0,
                            131064
                    );
                } else {
                    // When skipping, skipRest is called instead of render, so no text is drawn in
                    // this pass.
                    composer.skipRest();
                }
                Unit unitType = Unit.INSTANCE;
                return unitType;
            }
            case 1 -> {
                // Same skip rule as index 0; only the label string differs.
                if ((i & 3) != 2 || !composer.canSkip()) {
                    AppText.render(
                            "تومان",
                            androidx.compose.foundation.layout.a_2.l(
                                    Modifiers.EMPTY,
                                    16,
                                    0.0f,
                                    2
                            ),
                            ((ColorScheme) composer.read(LocalColorScheme.KEY)).textColor,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            54,
                            0,
                            131064
                    );
                } else {
                    composer.skipRest();
                }
                Unit unitType = Unit.INSTANCE;
                return unitType;
            }
            case 2 -> {
                // Index 2 repeats index 0 exactly, label included.
                if ((i & 3) != 2 || !composer.canSkip()) {
                    AppText.render(
                            "کیلوگرم",
                            androidx.compose.foundation.layout.a_2.l(
                                    Modifiers.EMPTY,
                                    16,
                                    0.0f,
                                    2
                            ),
                            ((ColorScheme) composer.read(LocalColorScheme.KEY)).textColor,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            54,
                            0,
                            131064
                    );
                } else {
                    composer.skipRest();
                }
                Unit unitType = Unit.INSTANCE;
                return unitType;
            }
            default -> {
                // Index 3 and any unexpected index repeat index 1.
                if ((i & 3) != 2 || !composer.canSkip()) {
                    AppText.render(
                            "تومان",
                            androidx.compose.foundation.layout.a_2.l(
                                    Modifiers.EMPTY,
                                    16,
                                    0.0f,
                                    2
                            ),
                            ((ColorScheme) composer.read(LocalColorScheme.KEY)).textColor,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            54,
                            0,
                            131064
                    );
                } else {
                    composer.skipRest();
                }
                Unit unitType = Unit.INSTANCE;
                return unitType;
            }
        }
    }

}
