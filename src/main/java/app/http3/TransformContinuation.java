/*
 * Acts as the resume point for Processor.transform. On resume it saves the result, sets the
 * label's high bit, and calls transform on the owning processor again with itself. It also carries
 * a Scope field, source, next to label and result.
 */
package app.http3;

import coroutine.context.Scope;

import processing.Processor;

import coroutines.Continuation;

import continuations.ContinuationImpl;

public final class TransformContinuation extends ContinuationImpl {
    public final Processor owner;
    public int label;
    public Scope source;
    public Object result;

    public TransformContinuation(Processor processor, Continuation completion) {
        super(completion);
        this.owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.transform(this);
    }
}
