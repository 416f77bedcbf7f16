/*
 * Wraps a source flow with context, capacity and overflow settings. Collecting through h hands the
 * collector straight to the source. e builds a new wrapper around the same source with different
 * settings.
 */
package app.flow2;

import bb.B_2;
import fb.c_2;
import fb.h;

public final class ChannelFlowCollect extends Fb.f {
   public ChannelFlowCollect(Eb.e_2 flow, h context, int capacity, Db.c_2 overflow) {
      super(flow, context, capacity, overflow);
   }

   public final Fb.e_2 e(h context, int capacity, Db.c_2 overflow) {
      return new ChannelFlowCollect(this.d_2, context, capacity, overflow);
   }

   public final Eb.e_2 f() {
      return this.d_2;
   }

   public final Object h(Eb.f collector, c_2 continuation) {
      Object result = this.d_2.c(collector, continuation);
      // A suspended source passes the suspension marker up unchanged. Any finished result is
      // replaced by B_2.a.
      return result == gb.a_2.COROUTINE_SUSPENDED ? result : B_2.a;
   }
}
