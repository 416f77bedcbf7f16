/*
 * Continuation used when collector.b suspends. On resume, invokeSuspend records the result, flags
 * label as a resumption and calls b again with a null value and this continuation.
 */
package app.flow2;

import E.w_2;

public final class CollectContinuation extends hb.c_2 {
   public w_2 flowCollector;
   public Object flowValue;
   public Object result;
   public int label;
   public final w_2 collector;

   public CollectContinuation(w_2 collector, fb.c_2 continuation) {
      super(continuation);
      this.collector = collector;
   }

   public Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.collector.b((Object)null, this);
   }
}
