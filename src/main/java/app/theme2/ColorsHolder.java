/*
 * Holds one constant keyed lambda that wraps ThemeModeScreen.INSTANCE as the default colors.
 */
package app.theme2;

public abstract class ColorsHolder {

    public static final composition.KeyedLambda DEFAULT_COLORS = new composition.KeyedLambda(
            1060525898,
            false,
            ThemeModeScreen.INSTANCE);
}
