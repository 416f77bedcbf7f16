/*
 * Coroutine step that collects Resource emissions and reduces each into the CheckoutViewModel's
 * state. invoke(resource, continuation) builds a fresh copy through create(), which stores the
 * resource in emitted, and then runs invokeSuspend at once. invokeSuspend wraps the resource in a
 * ResultMapper whose code depends on the variant and passes it to reduce. Because each emission
 * gets a new instance, emitted is never shared between calls.
 */
package app.checkout;

import app.http.request.Resource;

import continuations.Continuation;

import kotlin.Unit;

import functions.TwoArgCallback;

import intrinsics.CoroutineMarker;

import lambdas.SuspendLambda;

import outcome.ResultChecks;

import viewmodel.BaseViewModel;

public final class EmitterCollector extends SuspendLambda implements TwoArgCallback {
    /**
     * Set only by create(), so the constructor-built instance holds null until a copy is made.
     */
    public Object emitted;
    public final int variant;
    public final CheckoutViewModel viewModel;

    /**
     * The super call declares two parameters, matching invoke's resource and continuation.
     */
    public EmitterCollector(CheckoutViewModel checkoutViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.viewModel = checkoutViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each case rebuilds the same variant with the new continuation, so variant and viewModel
        // carry over unchanged.
        switch (this.variant) {
            case 0:
                EmitterCollector emitterCollector = new EmitterCollector(this.viewModel, continuation, 0);
                emitterCollector.emitted = obj;
                return emitterCollector;
            case 1:
                EmitterCollector emitterCollector2 = new EmitterCollector(this.viewModel, continuation, 1);
                emitterCollector2.emitted = obj;
                return emitterCollector2;
            case 2:
                EmitterCollector emitterCollector3 = new EmitterCollector(this.viewModel, continuation, 2);
                emitterCollector3.emitted = obj;
                return emitterCollector3;
            case 3:
                EmitterCollector emitterCollector4 = new EmitterCollector(this.viewModel, continuation, 3);
                emitterCollector4.emitted = obj;
                return emitterCollector4;
            default:
                EmitterCollector emitterCollector5 = new EmitterCollector(this.viewModel, continuation, 4);
                emitterCollector5.emitted = obj;
                return emitterCollector5;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts require a Resource first and a Continuation second; every variant then behaves
        // the same and returns Unit rather than any suspension marker.
        Resource resource = (Resource) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.variant) {
            case 0:
                ((EmitterCollector) create(resource, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((EmitterCollector) create(resource, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((EmitterCollector) create(resource, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((EmitterCollector) create(resource, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((EmitterCollector) create(resource, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        BaseViewModel model = this.viewModel;
        // Variant 0 gives code 0, 1 gives 1, 2 gives 3, 3 gives 4, and any other value gives 5, so
        // code 2 never comes from this class.
        switch (i) {
            case 0:
                CoroutineMarker suspended = CoroutineMarker.COROUTINE_SUSPENDED;
                // Rethrows if the resume value carries a failure, so a failed resumption never
                // reaches reduce.
                ResultChecks.throwOnFailure(obj);
                Resource resource = (Resource) this.emitted;
                model.reduce(new ResultMapper(resource, 0));
                return Unit.INSTANCE;
            case 1:
                CoroutineMarker suspended2 = CoroutineMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                Resource resource2 = (Resource) this.emitted;
                model.reduce(new ResultMapper(resource2, 1));
                return Unit.INSTANCE;
            case 2:
                CoroutineMarker suspended3 = CoroutineMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                Resource resource3 = (Resource) this.emitted;
                // Example: variant 2 with resource R reduces with ResultMapper(R, 3), not with
                // code 2.
                model.reduce(new ResultMapper(resource3, 3));
                return Unit.INSTANCE;
            case 3:
                CoroutineMarker suspended4 = CoroutineMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                Resource resource4 = (Resource) this.emitted;
                model.reduce(new ResultMapper(resource4, 4));
                return Unit.INSTANCE;
            default:
                CoroutineMarker suspended5 = CoroutineMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                Resource resource5 = (Resource) this.emitted;
                model.reduce(new ResultMapper(resource5, 5));
                return Unit.INSTANCE;
        }
    }
}
