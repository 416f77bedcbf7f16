/*
 * Continuation object for ScrollController.runPrimary that carries label and result, plus flow and
 * owner fields. invokeSuspend stores the resumed value, sets the sign bit of label and re-enters
 * runPrimary with itself.
 */
package widgets;

import interaction.Interaction;
import lambdas.ContinuationBase;

public final class PrimaryContinuation extends ContinuationBase {

    public final ScrollController outer;
    public Object result;
    public int label;
    public Interaction flow;
    public ScrollController owner;

    public PrimaryContinuation(ScrollController controller, ContinuationBase completion) {
        super(completion);
        this.outer = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ScrollController.runPrimary(this.outer, this);
    }
}
