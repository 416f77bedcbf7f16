/*
 * Continuation for ScrollController.runSecondary that has no flow field. invokeSuspend records the
 * resumed value, sets the sign bit of label and re-enters runSecondary with itself.
 */
package widgets;

import lambdas.ContinuationBase;

public final class SecondaryContinuation extends ContinuationBase {

    public int label;
    public final ScrollController outer;
    public Object result;
    public ScrollController owner;
    public SecondaryContinuation(ScrollController controller, ContinuationBase completion) {
        super(completion);
        this.outer = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ScrollController.runSecondary(this.outer, this);
    }
}
