/*
 * Suspend lambda that, for each Resource it receives, hands AlmeLinViewModel a new ResultMapper
 * through dispatch. Unlike the effect-sending lambdas in app.contact4, the mapper object itself is
 * dispatched, not the result of calling it. invoke builds a fresh copy with create holding the
 * Resource and runs its body once with Unit; nothing suspends, so dispatch has run before invoke
 * returns.
 */
package app.ui.components;

import app.http.request.Resource;
import app.mapping.ResultMapper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ui.components.StateStore;

/**
 * Suspend lambda for AlmeLinViewModel; variant 0 dispatches ResultMapper code 20, any
 * other value code 21.
 */
public final class ViewModelCoroutine extends SuspendLambda implements Function2 {
    /**
     * create turns any value other than 0 into 1, so variant 4 dispatches code 21.
     */
    public final int variant;

    public final AlmeLinViewModel model;

    /**
     * Resource stored by create and read by invokeSuspend.
     */
    public Object receiver;

    public ViewModelCoroutine(AlmeLinViewModel model, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.model = model;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // Returns a new instance holding the receiver, leaving this one unchanged.
        switch (variant) {
            case 0: {
                ViewModelCoroutine coroutine = new ViewModelCoroutine(model, continuation, 0);
                coroutine.receiver = receiver;
                return coroutine;
            }
            default: {
                ViewModelCoroutine coroutine = new ViewModelCoroutine(model, continuation, 1);
                coroutine.receiver = receiver;
                return coroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        // Throws ClassCastException unless given a Resource and a Continuation.
        Resource resource = (Resource) o;
        Continuation continuation = (Continuation) o1;
        switch (variant) {
            case 0: {
                ViewModelCoroutine coroutine = (ViewModelCoroutine) create(resource, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                ViewModelCoroutine coroutine = (ViewModelCoroutine) create(resource, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        // AlmeLinViewModel is used through its StateStore type to reach dispatch.
        StateStore store = this.model;
        switch (variant) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed Result; the Unit from invoke always passes.
                ResultKt.throwOnFailure(result);
                Resource resource = (Resource) this.receiver;
                store.dispatch(new ResultMapper(resource, 20));
                return unit;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Resource resource = (Resource) this.receiver;
                store.dispatch(new ResultMapper(resource, 21));
                return unit;
            }
        }
    }
}
