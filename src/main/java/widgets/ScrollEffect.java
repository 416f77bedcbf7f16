/*
 * Contract for a scroll effect: fling and scroll hooks that receive the work to run, a modifier to
 * apply, and an enabled flag. NoOpStrategy implements it.
 */
package widgets;

import callbacks.CallbackRef;
import coroutines.ContinuationCallback;
import flinging.FlingTask;
import modifier.Modifier;

public interface ScrollEffect {

    Object performFling(long velocity, FlingTask task, ContinuationCallback continuation);

    /**
     * Returns a packed offset, as NoOpStrategy builds from the dispatcher's result.
     */
    long performScroll(long pixels, int source, CallbackRef callback);

    Modifier getModifier();

    boolean isEnabled();
}
