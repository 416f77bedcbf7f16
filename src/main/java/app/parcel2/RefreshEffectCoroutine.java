/*
 * A suspend lambda that takes a Resource and emits a ResponseMapper to the view model, with kind
 * choosing variant 25 or 26. create builds a fresh copy that holds the lambda argument in value.
 * invoke builds that copy and runs invokeSuspend on it right away. invokeSuspend emits once and
 * returns Unit without suspending.
 */
package app.parcel2;

import app.feature.contacts.ResponseMapper;
import kotlin.Unit;
import coroutines.Resumable;
import functions.TwoArgCallback;
import lambdas.SuspendBlock;
import app.http.request.Resource;
import results.ResultChecks;
import suspension.SuspendState;

public final class RefreshEffectCoroutine extends SuspendBlock implements TwoArgCallback {
    public Object value;
    public final ParcelEditorViewModel viewModel;
    public final int kind;

    public RefreshEffectCoroutine(ParcelEditorViewModel parcelEditorViewModel, Resumable continuation, int kind) {
        this.kind = kind;
        this.viewModel = parcelEditorViewModel;
        super(2, continuation);
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        // Any kind other than 0 becomes 1, so the 25/26 choice survives copying. Kind 0 leads to
        // 25, and kind 7 becomes 1 and leads to 26.
        RefreshEffectCoroutine refreshEffectCoroutine = new RefreshEffectCoroutine(this.viewModel, continuation, this.kind == 0 ? 0 : 1);
        refreshEffectCoroutine.value = obj;
        return refreshEffectCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit is the resume value because the copy starts from scratch and has no earlier result.
        return ((RefreshEffectCoroutine) create(obj, (Resumable) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        // The resume value is checked before value is read and any emission is made.
        ResultChecks.throwOnFailure(obj);
        Resource resource = (Resource) this.value;
        // kind picks which of the two mappers is emitted
        this.viewModel.emit(new ResponseMapper(resource, this.kind == 0 ? 25 : 26));
        return Unit.INSTANCE;
    }
}
