/*
 * Acts as the resume point for a suspended decodeText call. On resume it saves the result, sets
 * the label's high bit, and calls decodeText again with null arguments and itself.
 */
package app.http3;

import text.TextFieldKt;

import coroutines.Continuation;

import continuations.ContinuationImpl;

import java.nio.charset.CharsetDecoder;

public final class DecodeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public CharsetDecoder decoder;

    public DecodeContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TextFieldKt.decodeText(null, null, this);
    }
}
