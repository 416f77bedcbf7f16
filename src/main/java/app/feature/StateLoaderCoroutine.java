/*
 * Two-argument suspend block that turns a loaded Resource into a ResultMapper and hands it to the
 * FeatureStore through sendEventLazy. invoke builds a fresh copy through create, storing the
 * Resource in value, and runs it once with Unit. invokeSuspend never suspends and returns Unit
 * after sending. The kind picks the mapper code, 15 for kind 0 and 16 otherwise, and every copy
 * keeps the same store.
 */
package app.feature;

import app.http.request.Resource;
import kotlin.Unit;
import coroutines.ContinuationCallback;
import functions.TwoArgCallback;
import lambdas.SuspendBlock;
import app.mapping.ResultMapper;
import markers.CoroutineMarker;
import app.messaging2.MessagingUtils;

public final class StateLoaderCoroutine extends SuspendBlock implements TwoArgCallback {

    /**
     * Only zero versus non-zero matters. create builds copies with 0 or 1, so any non-zero kind
     * becomes 1 in the copy.
     */
    public final int kind;

    /**
     * Holds the Resource argument stored by create. invokeSuspend casts it back to Resource, so it
     * must be set before that call.
     */
    public Object value;
    public final FeatureStore store;

    public StateLoaderCoroutine(FeatureStore store, ContinuationCallback continuationCallback, int kind) {
        // Passes arity 2 to the base, matching the Resource and continuation that invoke takes.
        super(2, continuationCallback);
        this.kind = kind;
        this.store = store;
    }

    @Override
    public ContinuationCallback create(Object obj, ContinuationCallback continuationCallback) {

        switch (kind) {
            case 0 -> {
                StateLoaderCoroutine storesKt = new StateLoaderCoroutine(
                        store,
                        continuationCallback,
                        0
                );
                storesKt.value = obj;
                return storesKt;
            }
            default -> {
                StateLoaderCoroutine storesKt = new StateLoaderCoroutine(
                        store,
                        continuationCallback,
                        1
                );
                storesKt.value = obj;
                return storesKt;
            }
        }
    }

    @Override
    public Object invoke(Object r0, Object r1) {

        Resource resource = (Resource) r0;
        ContinuationCallback container = (ContinuationCallback) r1;

        switch (kind) {
            case 0 -> {
                // A new instance is made per call, so each call gets its own value field instead
                // of writing to this shared instance.
                StateLoaderCoroutine storesKt = (StateLoaderCoroutine) create(resource, container);

                Unit unitType = Unit.INSTANCE;

                // Starts the copy's body at once with Unit, and its result, Unit, is returned to
                // the caller.
                return storesKt.invokeSuspend(unitType);

            }
            default -> {
                StateLoaderCoroutine storesKt = (StateLoaderCoroutine) create(resource, container);

                Unit unitType = Unit.INSTANCE;

                return storesKt.invokeSuspend(unitType);
            }
        }
    }

    @Override
    public Object invokeSuspend(Object obj) {

        switch (kind) {
            case 0 -> {
                CoroutineMarker marker = CoroutineMarker.COROUTINE_SUSPENDED;
                // The resumed value goes through throwOnFailure before value is read. value must
                // hold a Resource or the cast fails.
                MessagingUtils.throwOnFailure(obj);
                Resource resource = (Resource) this.value;
                // The mapper pairs the Resource with code 15; the non-zero kind sends the same
                // Resource with 16.
                store.sendEventLazy(
                        new ResultMapper(
                                resource,
                                15
                        )
                );
                return Unit.INSTANCE;
            }
            default -> {
                CoroutineMarker marker = CoroutineMarker.COROUTINE_SUSPENDED;
                MessagingUtils.throwOnFailure(obj);
                Resource resource = (Resource) this.value;
                store.sendEventLazy(new ResultMapper(resource, 16));
                return Unit.INSTANCE;
            }
        }
    }
}
