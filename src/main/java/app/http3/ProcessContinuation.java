/*
 * Acts as the resume point for Processor.process. On resume it saves the result, sets the label's
 * high bit, and calls process on the owning processor again, passing null and itself.
 */
package app.http3;

import processing.Processor;

import continuations.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public final Processor owner;
    public int label;
    public Object result;

    public ProcessContinuation(Processor processor, ContinuationImpl completion) {
        super(completion);
        this.owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
