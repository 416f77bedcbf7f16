/*
 * Holds four LambdaHolder constants, each wrapping one ComposableBlocks instance with a fixed
 * integer key and a false flag. Every reference therefore shares the same four label-drawing
 * bodies.
 */
package app.feature;

import composables.LambdaHolder;

public abstract class ComposableLambdas {

    public static final LambdaHolder FIRST_BLOCK = new LambdaHolder(-956468158, false, ComposableBlocks.FIRST);

    public static final LambdaHolder SECOND_BLOCK = new LambdaHolder(101307435, false, ComposableBlocks.SECOND);

    public static final LambdaHolder THIRD_BLOCK = new LambdaHolder(-1153969468, false, ComposableBlocks.THIRD);

    public static final LambdaHolder FOURTH_BLOCK = new LambdaHolder(681267643, false, ComposableBlocks.FOURTH);

}
