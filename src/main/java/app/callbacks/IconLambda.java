/*
 * Composable body that draws one icon, loaded from LineMetrics.iconRes(), through IconView unless
 * Compose can skip it.
 */
package app.callbacks;

import compose.Composer;

import kotlin.Unit;

import functions.TwoArgCallback;

import graphics.LineMetrics;

import images.Painters;

import widgets.IconView;

public final class IconLambda implements TwoArgCallback {

    public static final IconLambda INSTANCE = new IconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips only when the low two flag bits equal 2 and the composer is skipping; flags 2 can
        // skip, while flags 3 or 0 always render.
        if ((intValue & 3) == 2 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            IconView.render(Painters.load(LineMetrics.iconRes(), composer, 0), null, null, 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }
}
