/*
 * Wraps each of the four TextRenderer instances in an untracked ComposableLambdaImpl, built once
 * when the class loads and then shared by every caller.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ReservedLambdas {

    /**
     * Each wrapper keeps its own fixed integer key.
     */
    public static final ComposableLambdaImpl firstLambda = new ComposableLambdaImpl(-823443543, false, TextRenderer.firstTextLambda);

    public static final ComposableLambdaImpl secondLambda = new ComposableLambdaImpl(-805803232, false, TextRenderer.secondTextLambda);

    public static final ComposableLambdaImpl thirdLambda = new ComposableLambdaImpl(-479774233, false, TextRenderer.thirdTextLambda);

    public static final ComposableLambdaImpl fourthLambda = new ComposableLambdaImpl(-1864678512, false, TextRenderer.fourthTextLambda);

}
