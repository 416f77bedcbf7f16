/*
 * Exposes one shared, statically created ComposableLambda whose body is the PriceTextComposable
 * singleton.
 */
package app.action;

import composition.ComposableLambda;

public abstract class ComposableLambdaHolder {
    public static final ComposableLambda composableLambda = new ComposableLambda(-1394999311, false, PriceTextComposable.INSTANCE);
}
