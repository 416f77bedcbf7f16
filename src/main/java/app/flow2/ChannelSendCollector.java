/*
 * Collector that sends each value into its channel through l. It passes up the suspension marker
 * while a send is suspended, and returns B_2.a otherwise.
 */
package app.flow2;

import Db.x_2;
import bb.B_2;

public final class ChannelSendCollector implements Eb.f {
   public final x_2 channel;

   public ChannelSendCollector(Db.v_2 channel) {
      this.channel = channel;
   }

   public final Object b(Object value, fb.c_2 continuation) {
      Object result = this.channel.l(continuation, value);
      return result == gb.a_2.COROUTINE_SUSPENDED ? result : B_2.a;
   }
}
