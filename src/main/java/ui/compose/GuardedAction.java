/*
 * No-argument callback that runs action with from and to only while the shared done state is
 * false, then sets done to true. Once done is true, later calls skip the action. If action throws,
 * the write below is never reached and done stays false.
 */
package ui.compose;

import Q.W_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GuardedAction implements Function0 {
    public final Function2 action;
    public final int from;
    public final W_2 done;
    public final int to;

    public GuardedAction(Function2 function2, int i, int i2, W_2 doneState) {
        this.action = function2;
        this.from = i;
        this.to = i2;
        this.done = doneState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        W_2 doneState = this.done;
        if (!((Boolean) doneState.getValue()).booleanValue()) {
            this.action.invoke(Integer.valueOf(this.from), Integer.valueOf(this.to));
        }
        // Written on every call, even when done was already true.
        doneState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
