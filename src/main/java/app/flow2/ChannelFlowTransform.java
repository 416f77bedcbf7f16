/*
 * Channel flow that applies a stored transform to a source flow. h runs F_2.i on an Fb.h made from
 * this flow and the collector. e copies the transform and source under new settings.
 */
package app.flow2;

import Bb.F_2;
import bb.B_2;
import fb.c_2;
import fb.h;

public final class ChannelFlowTransform extends Fb.f {
    public final hb.i_2 flow;

    public ChannelFlowTransform(qb.f transform, Eb.e_2 source, h context, int capacity, Db.c_2 overflow) {
        super(source, context, capacity, overflow);
        // The cast requires the transform to be an hb.i_2, or construction throws
        // ClassCastException.
        this.flow = (hb.i_2) transform;
    }

    public final Fb.e_2 e(h context, int capacity, Db.c_2 overflow) {
        return new ChannelFlowTransform((qb.f) this.flow, this.d_2, context, capacity, overflow);
    }

    public final Object h(Eb.f flow, c_2 continuation) {
        Object result = F_2.i(new Fb.h(this, flow, (c_2) null), continuation);
        return result == gb.a_2.COROUTINE_SUSPENDED ? result : B_2.a;
    }
}
