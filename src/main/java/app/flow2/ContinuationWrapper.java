/*
 * Continuation that forwards every resumeWith to its delegate but reports its own context instead
 * of the delegate's. This lets a caller run the same continuation under a different context.
 */
package app.flow2;

import fb.c_2;
import fb.h;

public final class ContinuationWrapper implements c_2, hb.d {
   public final c_2 delegate;
   public final h context;

   public ContinuationWrapper(c_2 delegate, h context) {
      this.delegate = delegate;
      this.context = context;
   }

   @Override
   public final hb.d getCallerFrame() {
      c_2 delegate = this.delegate;
      // The delegate is reported as the caller frame only when it is an hb.d; otherwise the frame
      // chain ends here with null.
      return delegate instanceof hb.d ? (hb.d)delegate : null;
   }

   @Override
   public final h getContext() {
      return this.context;
   }

   @Override
   public final void resumeWith(Object result) {
      this.delegate.resumeWith(result);
   }
}
