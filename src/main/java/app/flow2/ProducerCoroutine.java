/*
 * Gb.p_2 whose A treats a FlowCancellationException as handled by returning true, and passes every
 * other throwable to t.
 */
package app.flow2;

import fb.c_2;
import fb.h;

public final class ProducerCoroutine extends Gb.p_2 {
   public ProducerCoroutine(c_2 continuation, h context) {
      super(continuation, context);
   }

   @Override
   public final boolean A(Throwable t) {
      return t instanceof FlowCancellationException ? true : this.t(t);
   }
}
