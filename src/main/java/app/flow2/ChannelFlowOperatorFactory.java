/*
 * Declares createChannelFlow, which builds an Eb.e_2 from context, capacity and overflow settings.
 */
package app.flow2;

import fb.h;

public interface ChannelFlowOperatorFactory extends Eb.e_2 {
   Eb.e_2 createChannelFlow(h context, int capacity, Db.c_2 overflow);
}
