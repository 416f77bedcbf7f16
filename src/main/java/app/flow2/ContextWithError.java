/*
 * Context that pairs a delegate context with a Throwable. F, K, m and r are each answered by the
 * delegate unchanged, so lookups, folds and combinations give the same results as the delegate
 * alone.
 */
package app.flow2;

import fb.h;
import functions.e_2;

public final class ContextWithError implements h {
   public final h delegate;
   public final Throwable failure;

   public ContextWithError(h delegate, Throwable failure) {
      this.delegate = delegate;
      this.failure = failure;
   }

   @Override
   public final h F(h context) {
      return this.delegate.F(context);
   }

   @Override
   public final Object K(Object initial, e_2 operation) {
      return this.delegate.K(initial, operation);
   }

   @Override
   public final fb.f m(fb.g_2 key) {
      return this.delegate.m(key);
   }

   @Override
   public final h r(fb.g_2 key) {
      return this.delegate.r(key);
   }
}
