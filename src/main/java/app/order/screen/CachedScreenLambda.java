/*
 * Holds one Y.a_2, built once at class load around the ScreenContent singleton.
 */
package app.order.screen;

public abstract class CachedScreenLambda {
    public static final Y.a_2 screenLambda = new Y.a_2(-1102228626, false, ScreenContent.INSTANCE);
}
