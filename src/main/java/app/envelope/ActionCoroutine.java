/*
 * Runs a two-argument suspend lambda that takes a Resource, turns it and a stored PackageAction
 * into a UI effect, and sends that effect to the view model. invoke makes a fresh copy through
 * create, which stores the Resource in scope. It then runs invokeSuspend on that copy, which reads
 * scope back. The three cases differ only in the index handed to EventToEffectMapper.
 */
package app.envelope;

import app.http.request.Resource;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import contract.UiEffect;

import ui.components.StateStore;

public final class ActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseIndex;
    public final PackageAction action;
    public Object scope;
    public final CostEstimateViewModel repository;

    public ActionCoroutine(CostEstimateViewModel orderEvent, PackageAction packageAction, Continuation completion, int n) {
        super(2, completion);
        this.caseIndex = n;
        this.repository = orderEvent;
        this.action = packageAction;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        PackageAction packageAction = this.action;
        ActionCoroutine actionCoroutine =
                switch (caseIndex) {
                    case 0 -> new ActionCoroutine(repository, packageAction, completion, 0);
                    case 1 -> new ActionCoroutine(repository, packageAction, completion, 1);
                    default -> new ActionCoroutine(repository, packageAction, completion, 2);
                };
        actionCoroutine.scope = object;
        return actionCoroutine;
    }

    @Override
    public final Object invoke(Object self, Object completion) {
        // The first argument must be a Resource and the second a Continuation, or the casts throw
        // ClassCastException.
        Resource resource = (Resource)self;
        Continuation continuation = (Continuation)completion;
        return switch (caseIndex) {
            case 0 -> ((ActionCoroutine)create(resource, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1 -> ((ActionCoroutine)create(resource, continuation)).invokeSuspend(Unit.INSTANCE);
            default -> ((ActionCoroutine)create(resource, continuation)).invokeSuspend(Unit.INSTANCE);
        };
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        PackageAction packageAction = this.action;
        StateStore ui = this.repository;
        switch (this.caseIndex) {
            case 0: {
                // Rethrows if the value passed in is a failed Result; the Unit that invoke passes
                // goes through unchanged.
                ResultKt.throwOnFailure(object);
                Resource resource = (Resource)this.scope;
                // The mapper gets the same index as this case, so case 1 builds
                // EventToEffectMapper(resource, action, 1). Its result must be a UiEffect or the
                // cast throws, and the method returns Unit without suspending.
                ui.sendEffect((UiEffect) new EventToEffectMapper(resource, packageAction, 0).invoke());
                return unit;
            }
            case 1: {
                ResultKt.throwOnFailure(object);
                Resource resource = (Resource)this.scope;
                ui.sendEffect((UiEffect) new EventToEffectMapper(resource, packageAction, 1).invoke());
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(object);
                Resource resource = (Resource)this.scope;
                ui.sendEffect((UiEffect) new EventToEffectMapper(resource, packageAction, 2).invoke());
                return unit;
            }
        }
    }
}
