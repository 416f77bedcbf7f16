/*
 * Builds two Y.a_2 objects once, at class load. One wraps ReturnCashButtonContent.ButtonPreset and
 * the other wraps AltButtonPreset, each with its own fixed number and false.
 */
package app.actions;

public abstract class CachedComposables {
    public static final Y.a_2 lambda1;
    public static final Y.a_2 lambda2;

    static {
        ReturnCashButtonContent returnCashButtonContent = ReturnCashButtonContent.ButtonPreset;
        lambda1 = new Y.a_2(790113403, false, returnCashButtonContent);
        ReturnCashButtonContent returnCashButtonContent2 = ReturnCashButtonContent.AltButtonPreset;
        lambda2 = new Y.a_2(822292786, false, returnCashButtonContent2);
    }
}
