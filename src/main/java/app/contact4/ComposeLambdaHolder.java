/*
 * Holds three shared composable lambdas, each wrapping one ComposeItemContent block as a static
 * built once when the class loads.
 */
package app.contact4;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Shared composable lambda instances used by this package's screens.
 */
public abstract class ComposeLambdaHolder {

    /**
     * The false argument leaves each lambda untracked.
     */
    public static final ComposableLambdaImpl firstLambda = new ComposableLambdaImpl(1455548209, false, ComposeItemContent.SmallSpacer);

    public static final ComposableLambdaImpl secondLambda = new ComposableLambdaImpl(1218399692, false, ComposeItemContent.BorderCardContent);

    public static final ComposableLambdaImpl thirdLambda = new ComposableLambdaImpl(-1517583767, false, ComposeItemContent.LargeSpacer);
}
