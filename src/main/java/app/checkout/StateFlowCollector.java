/*
 * Coroutine step that collects Resource emissions and reduces each into the CheckoutViewModel's
 * state, together with the FlowSourceBase event it was started for. invoke(resource, continuation)
 * copies itself through create(), which stores the resource in emitted and passes on viewModel,
 * source and variant, and then runs invokeSuspend immediately. invokeSuspend builds a StateMapper
 * from the resource, the source and a code taken from the variant, and hands it to reduce.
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

public final class StateFlowCollector extends SuspendLambda implements TwoArgCallback {
    /**
     * Only create() sets it, so each per-emission copy owns its resource and the constructor-built
     * collector holds null.
     */
    public Object emitted;
    public final int variant;
    public final CheckoutViewModel viewModel;
    /**
     * The same source instance is passed to every copy and to every StateMapper built from it.
     */
    public final FlowSourceBase source;

    /**
     * The super call declares arity 2, matching invoke's resource and continuation arguments.
     */
    public StateFlowCollector(CheckoutViewModel checkoutViewModel, FlowSourceBase flowSourceBase, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.viewModel = checkoutViewModel;
        this.source = flowSourceBase;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every case keeps its own variant, so a copy never changes which StateMapper code it
        // uses.
        switch (this.variant) {
            case 0:
                FlowSourceBase flowSourceBase = this.source;
                StateFlowCollector stateFlowCollector = new StateFlowCollector(this.viewModel, flowSourceBase, continuation, 0);
                stateFlowCollector.emitted = obj;
                return stateFlowCollector;
            case 1:
                FlowSourceBase flowSourceBase2 = this.source;
                StateFlowCollector stateFlowCollector2 = new StateFlowCollector(this.viewModel, flowSourceBase2, continuation, 1);
                stateFlowCollector2.emitted = obj;
                return stateFlowCollector2;
            case 2:
                FlowSourceBase flowSourceBase3 = this.source;
                StateFlowCollector stateFlowCollector3 = new StateFlowCollector(this.viewModel, flowSourceBase3, continuation, 2);
                stateFlowCollector3.emitted = obj;
                return stateFlowCollector3;
            case 3:
                FlowSourceBase flowSourceBase4 = this.source;
                StateFlowCollector stateFlowCollector4 = new StateFlowCollector(this.viewModel, flowSourceBase4, continuation, 3);
                stateFlowCollector4.emitted = obj;
                return stateFlowCollector4;
            default:
                FlowSourceBase flowSourceBase5 = this.source;
                StateFlowCollector stateFlowCollector5 = new StateFlowCollector(this.viewModel, flowSourceBase5, continuation, 4);
                stateFlowCollector5.emitted = obj;
                return stateFlowCollector5;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Requires a Resource and a Continuation; a wrong type throws ClassCastException before
        // any copy is made.
        Resource resource = (Resource) obj;
        Continuation continuation = (Continuation) obj2;
        // All variants behave alike here and return Unit, never a suspension marker, once the copy
        // has finished.
        switch (this.variant) {
            case 0:
                ((StateFlowCollector) create(resource, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((StateFlowCollector) create(resource, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((StateFlowCollector) create(resource, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((StateFlowCollector) create(resource, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((StateFlowCollector) create(resource, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BaseViewModel model = this.viewModel;
        // Unlike EmitterCollector, the StateMapper code equals the variant for 0 to 3, and any
        // other variant, including 4 or a negative one, gives code 4.
        switch (this.variant) {
            case 0:
                CoroutineMarker suspended = CoroutineMarker.COROUTINE_SUSPENDED;
                // Rethrows when resumed with a failure, so reduce runs only after a successful
                // resumption.
                ResultChecks.throwOnFailure(obj);
                model.reduce(new StateMapper((Resource) this.emitted, this.source, 0));
                return Unit.INSTANCE;
            case 1:
                CoroutineMarker suspended2 = CoroutineMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                model.reduce(new StateMapper((Resource) this.emitted, this.source, 1));
                return Unit.INSTANCE;
            case 2:
                CoroutineMarker suspended3 = CoroutineMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                model.reduce(new StateMapper((Resource) this.emitted, this.source, 2));
                return Unit.INSTANCE;
            case 3:
                CoroutineMarker suspended4 = CoroutineMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                model.reduce(new StateMapper((Resource) this.emitted, this.source, 3));
                return Unit.INSTANCE;
            default:
                CoroutineMarker suspended5 = CoroutineMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                // Example: variant 7 with resource R and source S reduces with StateMapper(R, S,
                // 4).
                model.reduce(new StateMapper((Resource) this.emitted, this.source, 4));
                return Unit.INSTANCE;
        }
    }
}
