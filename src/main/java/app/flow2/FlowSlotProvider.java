/*
 * Abstract operations on an Fb.b_2: a boolean tryAcquire, and takeWaiters returning continuations.
 */
package app.flow2;

public abstract class FlowSlotProvider {

   public abstract boolean tryAcquire(Fb.b_2 slot);

   public abstract fb.c_2[] takeWaiters(Fb.b_2 slot);
}
