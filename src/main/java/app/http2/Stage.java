/*
 * Phase list for one of two pipelines. Stage 1 builds the send-side phases, and any other value
 * builds the request-side phases. Each list is passed in order to the v5.d superclass.
 */
package app.http2;

import Gb.s_2;

public final class Stage extends v5.d {

    /**
     * Phase markers shared by every Stage instance. REQUEST_BEFORE and SEND_BEFORE share a label,
     * as do the two State markers, but each is a separate object.
     */
    public static final s_2 REQUEST_BEFORE = new s_2("Before", 2);
    public static final s_2 REQUEST_STATE = new s_2("State", 2);
    public static final s_2 TRANSFORM = new s_2("Transform", 2);
    public static final s_2 RENDER = new s_2("Render", 2);
    public static final s_2 SEND = new s_2("Send", 2);
    public static final s_2 SEND_BEFORE = new s_2("Before", 2);
    public static final s_2 SEND_STATE = new s_2("State", 2);
    public static final s_2 MONITORING = new s_2("Monitoring", 2);
    public static final s_2 ENGINE = new s_2("Engine", 2);
    public static final s_2 RECEIVE = new s_2("Receive", 2);
    public final int stage;
    public final boolean internal;

    @Override
    public final boolean d() {
        // Returns internal for every stage value, and the constructor always sets internal to
        // true.
        switch (stage) {
            case 0:
                return this.internal;
            default:
                return this.internal;
        }
    }

    public Stage(final int stage) {
        // For stage 1 the order is Before, State, Monitoring, Engine, Receive. For any other value
        // it is Before, State, Transform, Render, Send.
        super(stage == 1 ? new s_2[]{SEND_BEFORE, SEND_STATE, MONITORING, ENGINE, RECEIVE} : new s_2[]{REQUEST_BEFORE, REQUEST_STATE, TRANSFORM, RENDER, SEND});
        this.stage = stage;
        this.internal = true;
    }
}
