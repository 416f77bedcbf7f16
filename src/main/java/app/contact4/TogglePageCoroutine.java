/*
 * Suspend lambda that maps each Resource it receives through a ResultMapper and sends the
 * resulting UiEffect through the model's sendEffect. invoke creates a fresh copy holding the
 * Resource and runs its body once with Unit; nothing suspends, so the effect is out before invoke
 * returns. The variant only picks the ResultMapper code, 17, 18 or 19, and unlike
 * LoadPageCoroutine no source action is passed along.
 */
package app.contact4;

import app.http.request.Resource;
import app.mapping.ResultMapper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import contract.UiEffect;
import ui.components.StateStore;

public final class TogglePageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the ResultMapper code as variant plus 17; create maps any value other than 0 or 1 to
     * 2, so variant 9 ends up sending code 19.
     */
    public final int variant;

    public final ContactViewModel model;

    /**
     * Resource stored by create and read once by invokeSuspend.
     */
    public Object receiver;

    public TogglePageCoroutine(ContactViewModel model, Continuation continuation, int variant) {
        // Arity 2: the Resource and the continuation.
        super(2, continuation);
        this.variant = variant;
        this.model = model;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // Returns a new instance every time, leaving this one untouched.
        switch (variant) {
            case 0: {
                TogglePageCoroutine coroutine = new TogglePageCoroutine(model, continuation, 0);
                coroutine.receiver = receiver;
                return coroutine;
            }
            case 1: {
                TogglePageCoroutine coroutine = new TogglePageCoroutine(model, continuation, 1);
                coroutine.receiver = receiver;
                return coroutine;
            }
            default: {
                TogglePageCoroutine coroutine = new TogglePageCoroutine(model, continuation, 2);
                coroutine.receiver = receiver;
                return coroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        // The casts throw ClassCastException if the arguments are not a Resource and a
        // Continuation.
        Resource resource = (Resource) o;
        Continuation continuation = (Continuation) o1;
        switch (variant) {
            case 0: {
                TogglePageCoroutine coroutine = (TogglePageCoroutine) create(resource, continuation);
                Unit unit = Unit.INSTANCE;
                // Runs the copy to completion; its result is ignored since the body returns Unit
                // without suspending.
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                TogglePageCoroutine coroutine = (TogglePageCoroutine) create(resource, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                TogglePageCoroutine coroutine = (TogglePageCoroutine) create(resource, continuation);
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
        // ContactViewModel is reached through its StateStore type to call sendEffect.
        StateStore store = this.model;
        switch (variant) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed Result; the Unit passed by invoke always goes through.
                ResultKt.throwOnFailure(result);
                Resource resource = (Resource) this.receiver;
                // The mapper's invoke result is cast to UiEffect, so any other return type throws
                // ClassCastException.
                store.sendEffect((UiEffect) new ResultMapper(resource, 17).invoke());
                return unit;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Resource resource = (Resource) this.receiver;
                store.sendEffect((UiEffect) new ResultMapper(resource, 18).invoke());
                return unit;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Resource resource = (Resource) this.receiver;
                store.sendEffect((UiEffect) new ResultMapper(resource, 19).invoke());
                return unit;
            }
        }
    }
}
