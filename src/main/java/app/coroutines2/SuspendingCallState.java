/*
 * Records the value it is resumed with and sets the top bit of label, then calls owner.run again
 * with null and itself. For example, a label of 1 becomes 1 | Integer.MIN_VALUE = -2147483647.
 */
package app.coroutines2;

public final class SuspendingCallState extends hb.c_2 {
    public Object result;
    public int label;
    public final SessionController owner;

    public SuspendingCallState(SessionController controller, hb.c_2 continuation) {
        super(continuation);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
