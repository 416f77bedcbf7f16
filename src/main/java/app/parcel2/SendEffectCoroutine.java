/*
 * A suspend lambda that takes a Resource and emits a ResultReducer to the view model, together
 * with the UiEvent captured at construction. kind chooses reducer variant 0 or 1. create copies
 * the view model, event and kind into a fresh instance that holds the argument in value. invoke
 * runs that copy at once, and it emits once and returns Unit.
 */
package app.parcel2;

import kotlin.Unit;
import coroutines.Resumable;
import functions.TwoArgCallback;
import lambdas.SuspendBlock;
import app.http.request.Resource;
import results.ResultChecks;
import suspension.SuspendState;

public final class SendEffectCoroutine extends SuspendBlock implements TwoArgCallback {
    public final UiEvent event;
    public Object value;
    public final ParcelEditorViewModel viewModel;
    public final int kind;

    public SendEffectCoroutine(ParcelEditorViewModel parcelEditorViewModel, UiEvent uiEvent, Resumable continuation, int kind) {
        this.kind = kind;
        this.viewModel = parcelEditorViewModel;
        this.event = uiEvent;
        super(2, continuation);
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        // Any kind other than 0 becomes 1, so kind 0 keeps variant 0 and kind 5 maps to variant 1.
        SendEffectCoroutine sendEffectCoroutine = new SendEffectCoroutine(this.viewModel, this.event, continuation, this.kind == 0 ? 0 : 1);
        sendEffectCoroutine.value = obj;
        return sendEffectCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendEffectCoroutine) create(obj, (Resumable) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        // The resume value is checked before the Resource is read and the reducer is emitted.
        ResultChecks.throwOnFailure(obj);
        Resource resource = (Resource) this.value;
        // kind picks which of the two state updates is emitted
        this.viewModel.emit(new ResultReducer(resource, this.event, this.kind == 0 ? 0 : 1));
        return Unit.INSTANCE;
    }
}
