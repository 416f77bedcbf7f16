/*
 * Holds a shared ComposableLambda whose body is IconLambda's icon rendering.
 */
package app.callbacks;

import composables.ComposableLambda;

public abstract class ContentLambdas {

    public static final ComposableLambda CONTENT_LAMBDA = new ComposableLambda(1342966900, false, IconLambda.INSTANCE);
}
