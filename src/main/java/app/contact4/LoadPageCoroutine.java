/*
 * Suspend lambda that turns each Resource it receives into a UiEffect and sends it through the
 * model's sendEffect. invoke builds a fresh copy with create, stores the Resource in that copy's
 * receiver and runs invokeSuspend once with Unit. The body has no suspension point, so the effect
 * is sent before invoke returns. The variant goes to ResultToEventMapper together with source, so
 * one class serves three mappings.
 */
package app.contact4;

import app.http.request.Resource;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import contract.UiEffect;
import ui.components.StateStore;

public final class LoadPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Mapper code for ResultToEventMapper; create keeps 0 and 1 and turns any other value into 2,
     * so a lambda built with 5 sends the code-2 effect.
     */
    public final int variant;

    public final ContactViewModel model;

    public final ReducerAction source;

    /**
     * Resource for this run, written only by create; on an instance not made by create it is still
     * null when invokeSuspend reads it.
     */
    public Object receiver;

    public LoadPageCoroutine(ContactViewModel model, ReducerAction source, Continuation continuation, int variant) {
        // Arity 2: the Resource plus the continuation.
        super(2, continuation);
        this.variant = variant;
        this.model = model;
        this.source = source;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // Each call makes a new instance, so this one stays unchanged and can be run again.
        switch (variant) {
            case 0: {
                LoadPageCoroutine coroutine = new LoadPageCoroutine(model, source, continuation, 0);
                coroutine.receiver = receiver;
                return coroutine;
            }
            case 1: {
                LoadPageCoroutine coroutine = new LoadPageCoroutine(model, source, continuation, 1);
                coroutine.receiver = receiver;
                return coroutine;
            }
            default: {
                LoadPageCoroutine coroutine = new LoadPageCoroutine(model, source, continuation, 2);
                coroutine.receiver = receiver;
                return coroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        // Throws ClassCastException unless the first argument is a Resource and the second a
        // Continuation.
        Resource resource = (Resource) o;
        Continuation continuation = (Continuation) o1;
        switch (variant) {
            case 0: {
                LoadPageCoroutine coroutine = (LoadPageCoroutine) create(resource, continuation);
                Unit unit = Unit.INSTANCE;
                // Its return value is dropped and Unit is returned instead, which holds only
                // because the body never suspends.
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                LoadPageCoroutine coroutine = (LoadPageCoroutine) create(resource, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                LoadPageCoroutine coroutine = (LoadPageCoroutine) create(resource, continuation);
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
        ReducerAction source = this.source;
        // The ContactViewModel is used through its StateStore type.
        StateStore store = this.model;
        switch (variant) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if result is a failed Result; from invoke it is always Unit and passes.
                ResultKt.throwOnFailure(result);
                Resource resource = (Resource) this.receiver;
                store.sendEffect((UiEffect) new ResultToEventMapper(resource, source, 0).invoke());
                return unit;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Resource resource = (Resource) this.receiver;
                store.sendEffect((UiEffect) new ResultToEventMapper(resource, source, 1).invoke());
                return unit;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Resource resource = (Resource) this.receiver;
                store.sendEffect((UiEffect) new ResultToEventMapper(resource, source, 2).invoke());
                return unit;
            }
        }
    }
}
